// Stand-in for the app's server (not the real one): answers the app's seven API calls on 127.0.0.1 from data.json.
package standin

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class StandInServer(private val dataFile: File = File("stubs/standin/data.json")) {

    private class User(val login: String, val password: String, val email: String, val roles: List<String>)

    /** start is "HH:mm" on the day [day] days from today, or "now-60" / "now+120" minutes from now (kept inside that day, from 00:01, when day is set). */
    private class Event(
        val id: Long, val activityTitle: String, val day: Int?, val start: String, val minutes: Long, val teacher: String,
        val tcso: Long, val organizationId: Long, val addressId: Long, val groupId: Long, val participants: List<Long>
    )

    private class Data(
        val users: List<User>, val events: List<Event>, val participants: JsonArray, val addresses: JsonArray,
        val groups: JsonArray, val organizations: JsonArray, val tcsos: JsonArray, val questions: JsonArray, val sections: JsonArray
    )

    private class Fields(val login: String?, val password: String?, val email: String?)

    private class Failure(val status: Int, val error: String, message: String) : Exception(message)

    private val gson = Gson()
    private lateinit var data: Data
    private var server: HttpServer? = null
    private val sessions = ConcurrentHashMap<String, User>()
    private val reports = CopyOnWriteArrayList<Pair<Long, String>>()

    val sentReports: List<Pair<Long, String>> get() = reports.toList()

    fun start(port: Int = 0): String {
        data = gson.fromJson(dataFile.readText(), Data::class.java)
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/") { exchange -> exchange.use { handle(it) } }
        http.start()
        server = http
        return "http://127.0.0.1:${http.address.port}"
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val (status, answer) = try {
            200 to answer(exchange.requestMethod, path.trim('/', ' ').removePrefix("api/mobile/v1.1/"),
                exchange.requestHeaders.getFirst("token"), exchange.requestBody.readBytes().toString(Charsets.UTF_8))
        } catch (e: Failure) {
            e.status to mapOf("error" to e.error, "message" to e.message, "path" to path, "status" to e.status,
                "timestamp" to OffsetDateTime.now().toString())
        }
        val bytes = gson.toJson(answer).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun answer(method: String, call: String, token: String?, body: String): Any = when {
        method == "POST" && call == "login" -> {
            val fields = fields(body)
            val user = data.users.find { it.login == fields.login?.trim() && it.password == fields.password }
                ?: throw Failure(401, "Unauthorized", "Неверный логин или пароль")
            val newToken = UUID.randomUUID().toString()
            sessions[newToken] = user
            mapOf("token" to newToken, "user" to userInfo(user))
        }
        method == "POST" && call == "restpassword" -> {
            if (fields(body).email?.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) != true)
                throw Failure(400, "Bad Request", "Введите корректный адрес электронной почты")
            JsonObject()
        }
        else -> {
            val user = token?.let { sessions[it] } ?: throw Failure(401, "Unauthorized", "Сессия истекла, войдите снова")
            authorized(method, call, user, body)
        }
    }

    private fun authorized(method: String, call: String, user: User, body: String): Any = when {
        method == "GET" && call == "userinfo" -> userInfo(user)
        method == "GET" && call == "datetime" -> mapOf("datetime" to LocalDateTime.now().format(FORMAT))
        method == "GET" && call == "lessons" -> mapOf(
            "participants" to data.participants, "addresses" to data.addresses, "groups" to data.groups,
            "organizations" to data.organizations, "tcsos" to data.tcsos, "events" to data.events.map { lesson(it) })
        method == "POST" && call.startsWith("lessons/") -> {
            val id = call.removePrefix("lessons/").toLongOrNull()
            if (data.events.none { it.id == id }) throw Failure(404, "Not Found", "Занятие не найдено")
            val report = try { JsonParser.parseString(body) } catch (e: Exception) { null }
            if (report?.isJsonObject != true) throw Failure(400, "Bad Request", "Некорректный отчёт о занятии")
            reports.add(id!! to body)
            JsonObject()
        }
        method == "GET" && call == "feedbackparams" -> mapOf("questions" to data.questions, "sections" to data.sections)
        else -> throw Failure(404, "Not Found", "Запрошенный адрес не найден")
    }

    private fun fields(body: String): Fields =
        (try { gson.fromJson(body, Fields::class.java) } catch (e: Exception) { null })
            ?: throw Failure(400, "Bad Request", "Некорректный запрос")

    private fun userInfo(user: User) = mapOf("email" to user.email, "roles" to user.roles.map { mapOf("role" to it) })

    private fun lesson(event: Event): Map<String, Any> {
        var start: LocalDateTime
        var end: LocalDateTime
        if (event.start.startsWith("now")) {
            start = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES).plusMinutes(event.start.removePrefix("now").toLong())
            end = start.plusMinutes(event.minutes)
            if (event.day != null) {
                val first = LocalDate.now().plusDays(event.day.toLong()).atStartOfDay()
                val last = first.plusDays(1).minusMinutes(1)
                fun clamp(time: LocalDateTime) = if (time < first) first.plusMinutes(1) else if (time > last) last else time
                start = clamp(start)
                end = clamp(end)
            }
        } else {
            start = LocalDate.now().plusDays((event.day ?: 0).toLong()).atTime(LocalTime.parse(event.start))
            end = start.plusMinutes(event.minutes)
        }
        return mapOf(
            "id" to event.id, "activityTitle" to event.activityTitle, "start_DateTime" to start.format(FORMAT),
            "end_DateTime" to end.format(FORMAT), "teacher" to event.teacher, "tcso" to event.tcso,
            "organizationId" to event.organizationId, "addressId" to event.addressId, "groupId" to event.groupId,
            "participants" to event.participants)
    }

    private companion object {
        val FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")
    }
}

fun main(args: Array<String>) {
    val url = StandInServer().start(args.firstOrNull()?.toInt() ?: 0)
    println(url)
}
