// Stand-in for the taxi backend, which can't be had here: serves the calls of TaxiApiService over
// HTTP on this machine from the seed data file, keeping every change in memory.
// Start: java -cp <classpath> backend.BackendStandInKt [port] [seed file]; then point the app at
// it with -Dbackend.url=http://localhost:<port>/api/
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

class BackendStandIn(seed: File = File("stubs/backend/seed.json"), port: Int = 0) {

    private val data = JsonParser.parseString(seed.readText()).asJsonObject
    private val companies = data.getAsJsonArray("companies").map { it.asJsonObject }
    private val drivers = data.getAsJsonArray("drivers").map { it.asJsonObject }
    private val messages = data.getAsJsonArray("messages").map { it.asJsonObject }
    private val server = HttpServer.create(InetSocketAddress("localhost", port), 0)

    val url: String get() = "http://localhost:${server.address.port}/api/"

    init {
        server.createContext("/api/") { exchange -> exchange.use { answer(it) } }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    fun driver(userId: String): JsonObject? = drivers.firstOrNull { it.text("userID") == userId }

    fun message(messageId: String): JsonObject? = messages.firstOrNull { it.text("messageID") == messageId }

    private fun answer(exchange: HttpExchange) {
        val query = (exchange.requestURI.rawQuery ?: "").split("&").filter { it.contains("=") }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
        }
        val result: Any? = synchronized(this) {
            when (exchange.requestURI.path.removePrefix("/api/")) {
                "login.php" -> listOf(login(query))
                "changeStatus.php" -> update(query) { flip(it, "available") }
                "changeMap.php" -> update(query) { flip(it, "map") }
                "addGps.php" -> update(query) {
                    it.addProperty("coo", "${query["latitude"]}, ${query["longitude"]}")
                    it.addProperty("speed", query["speed"])
                }
                "getMarkers.php" -> driver(query["userID"] ?: "")?.let { markers(it) }
                "getMessages.php" -> messages.filter { it.text("userID") == query["userID"] && !it.has("status") }
                "changeMessageStatus.php" -> message(query["messageID"] ?: "")?.apply {
                    addProperty("status", query["status"])
                }
                else -> null
            }
        }
        val body = (if (result == null) "{\"error\":\"Not found\"}" else Gson().toJson(result)).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(if (result == null) 404 else 200, body.size.toLong())
        exchange.responseBody.write(body)
    }

    private fun login(query: Map<String, String>): JsonObject {
        val company = companies.firstOrNull { it.text("id") == query["company"] }
            ?: return error("Unknown company")
        val driver = drivers.firstOrNull { it.text("company") == company.text("id") && it.text("username") == query["username"] }
            ?: return error("Unknown user")
        if (driver.text("password") != query["password"]) return error("Wrong password")
        return JsonObject().apply {
            listOf("userID", "map", "coo", "zoom", "available").forEach { addProperty(it, driver.text(it)) }
            addProperty("name", company.text("name"))
        }
    }

    private fun markers(driver: JsonObject) = drivers
        .filter { it.text("company") == driver.text("company") && it.text("userID") != driver.text("userID") }
        .map {
            mapOf(
                "latitude" to it.text("coo").substringBefore(",").trim(),
                "longitude" to it.text("coo").substringAfter(",").trim(),
                "userID" to it.text("userID"),
                "icon" to it.text("icon"),
                "available" to it.text("available").toInt()
            )
        }

    private fun update(query: Map<String, String>, change: (JsonObject) -> Unit) =
        driver(query["userID"] ?: "")?.also(change)?.let { JsonObject() }

    private fun flip(driver: JsonObject, key: String) = driver.addProperty(key, if (driver.text(key) == "1") "0" else "1")

    private fun error(text: String) = JsonObject().apply { addProperty("error", text) }

    private fun JsonObject.text(key: String) = get(key)?.asString ?: ""
}

fun main(args: Array<String>) {
    val backend = BackendStandIn(File(args.getOrElse(1) { "stubs/backend/seed.json" }), args.getOrElse(0) { "8080" }.toInt()).start()
    println("Backend stand-in at ${backend.url}")
}
