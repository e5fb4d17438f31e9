// Stand-in for the app's API server, which is outside this project: a small HTTP server on the JDK's
// com.sun.net.httpserver that computes every reply from its own sample data. Started by its main
// (port argument, default 8080) or in-process by start(port).
package standin

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.Base64
import javax.imageio.ImageIO

object StandInServer {
    private const val PAGE_SIZE = 10
    private val gson = Gson()
    private const val DOWNLOAD_COUNT = 3
    private const val NOTE = "<p>每邀请一位好友注册并绑定，可获得 <b>10</b> 平台币和 <b>5</b> 积分。</p>"
    private val steps = listOf("分享二维码给好友", "好友扫码注册并绑定", "获得平台币和积分")

    /** Invite records; status 1 to 4 is the tab that lists them (已绑定, 待绑定, 已失效, 无效). */
    private val records = (1..25).map { mapOf("status" to it % 4 + 1, "name" to "好友$it", "time" to 1_767_225_600L + it * 86_400L) }

    /** Retro games: tab 0 lists all of them, tab 1 the acquired ones. */
    private val games = (1..12).map { mapOf("name" to "复古游戏 $it", "acquired" to (it % 3 == 0)) }

    @JvmStatic
    fun main(args: Array<String>) {
        println("stand-in server on port " + start(args.getOrNull(0)?.toInt() ?: 8080).address.port)
    }

    fun start(port: Int): HttpServer = HttpServer.create(InetSocketAddress("localhost", port), 0).apply {
        createContext("/") { exchange ->
            val query = exchange.requestURI.query.orEmpty().split("&").filter { "=" in it }
                .associate { it.substringBefore("=") to it.substringAfter("=").toInt() }
            val tab = query["tab"] ?: 0
            val page = query["page"] ?: 1
            val bound = records.count { it["status"] == 1 }
            val reply: Any? = when (exchange.requestURI.path) {
                "/games" -> page(games.filter { tab == 0 || it["acquired"] == true }, page)
                "/invite_records" -> page(records.filter { tab == 0 || it["status"] == tab }, page)
                "/download_count" -> DOWNLOAD_COUNT
                "/share" -> mapOf("num" to "${records.size}", "coin" to "${bound * 10}", "points" to "${bound * 5}",
                    "note" to Base64.getEncoder().encodeToString(NOTE.toByteArray()),
                    "qrcode" to "http://${exchange.requestHeaders.getFirst("Host")}/qr.png",
                    "liucheng" to steps.mapIndexed { i, step -> mapOf("value" to "${i + 1}", "label" to step) })
                "/qr.png" -> qrImage()
                else -> null
            }
            val body = reply as? ByteArray ?: gson.toJson(reply).toByteArray()
            exchange.sendResponseHeaders(if (reply == null) 404 else 200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    /** The rows of one page, the next page to ask for and the last page. */
    private fun page(rows: List<Any>, page: Int) = mapOf(
        "list" to rows.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE),
        "page" to page + 1,
        "max" to maxOf(1, (rows.size + PAGE_SIZE - 1) / PAGE_SIZE)
    )

    /** A plain placeholder QR image: a black square in a white border. */
    private fun qrImage(): ByteArray {
        val image = BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 100) for (y in 0 until 100) image.setRGB(x, y, if (x in 10..89 && y in 10..89) 0 else 0xFFFFFF)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}
