/*
 * Reacts to the send result: on success or error it stops the send button's progress and shows the
 * report dialog with the matching error flag. Any other status is ignored.
 */
package app.report.ui

import androidx.lifecycle.Observer
import com.zalvitia.mosdollet.network.api.Resource
import com.zalvitia.mosdollet.network.api.Status

//Обработка результата отправки отчёта

class SendStatusObserver<T>(private val owner: SendLessonObserver<*>) : Observer<T> {

    override fun onChanged(t: T) {

        // This is a non-null cast, so a null value throws.
        val data = t as Resource<*>

        when (data.status) {

            Status.SUCCESS -> {

                owner.fragment.binding.sendButton.hideProgress()
                owner.fragment.showSendingDialog(false)

            }

            Status.ERROR -> {

                owner.fragment.binding.sendButton.hideProgress()
                owner.fragment.showSendingDialog(true)

            }

            else -> {

            }

        }
    }

}
