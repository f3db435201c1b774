package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.HttpURLConnection
import java.net.URL

/** The stand-in store server (stubs/server) answers from its data file. */
class StubServerTest {
    private val server = StubServer.start(0)
    private val data = JsonParser().parse(javaClass.getResource("/store-data.json")!!.readText())
        .asJsonObject.getAsJsonArray("stores")[0].asJsonObject
    private val api = "http://127.0.0.1:${server.port()}/wp-json/ams/v2/"

    @After
    fun stop() = server.stop()

    private fun call(path: String, body: String? = null): Pair<Int, JsonElement> {
        val c = URL(api + path).openConnection() as HttpURLConnection
        if (body != null) {
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        val stream = if (c.responseCode < 400) c.inputStream else c.errorStream
        return c.responseCode to JsonParser().parse(stream.reader().readText())
    }

    private fun names(a: JsonElement) = (a as JsonArray).map { it.asJsonObject["name"].asString }

    @Test
    fun productPageAndSearchComeFromTheData() {
        val products = data.getAsJsonArray("products").map { it.asJsonObject }
        val newest = products.sortedByDescending { it["date_created"].asString }.map { it["name"].asString }
        assertEquals(newest.subList(20, 40), names(call("products?page=2&per_page=20").second))

        val shirts = products.filter { (it["name"].asString + it["description"].asString).contains("shirt", true) }.map { it["name"].asString }
        assertEquals(shirts.toSet(), names(call("products/search?search=Shirt").second).toSet())
    }

    @Test
    fun signInChecksThePassword() {
        val john = data.getAsJsonArray("customers")[0].asJsonObject
        val (bad, error) = call("customer/login", """{"username":"${john["email"].asString}","password":"wrong"}""")
        assertEquals(401, bad)
        assertTrue((error as JsonObject)["message"].asString.isNotEmpty())

        val (ok, user) = call("customer/login", """{"username":"${john["email"].asString}","password":"${john["password"].asString}"}""")
        assertEquals(200, ok)
        assertEquals(john["id"].asInt, (user as JsonObject)["id"].asInt)
    }

    @Test
    fun aCreatedOrderIsListed() {
        val john = data.getAsJsonArray("customers")[0].asJsonObject
        call("customer/login", """{"username":"${john["username"].asString}","password":"${john["password"].asString}"}""")
        val product = data.getAsJsonArray("products")[0].asJsonObject
        val (status, order) = call("orders/create", """{"payment_method":"cod","line_items":[{"product_id":${product["id"]},"quantity":2}]}""")
        assertEquals(201, status)
        assertEquals("%.2f".format(java.util.Locale.ROOT, 2 * (product["sale_price"] ?: product["regular_price"]).asDouble), (order as JsonObject)["total"].asString)

        val listed = call("orders?page=1&per_page=20").second as JsonArray
        val seeded = data.getAsJsonArray("orders").count { it.asJsonObject["customer_id"].asInt == john["id"].asInt }
        assertEquals(seeded + 1, listed.size())
        assertEquals(order["id"], listed[0].asJsonObject["id"])
    }
}
