package app.database

import g.u.h_2
import g.w.a.b
import java.util.Locale

class LocaleCallback : h_2.b() {
    override fun a(db: b) {
        // The locale is fixed to ru-RU rather than taken from the device.
        val appLocale = Locale("ru", "RU")
        (db as g.w.a.f.a).d.setLocale(appLocale)
    }

}
