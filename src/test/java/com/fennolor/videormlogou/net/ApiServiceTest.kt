package com.fennolor.videormlogou.net

import backend.Backend
import com.blankj.utilcode.util.SPUtils
import com.fennolor.videormlogou.TestBackend
import com.fennolor.videormlogou.beans.ReqReduceCountBean
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiServiceTest {
    @Before
    fun backend() {
        TestBackend.start()
        SPUtils.getInstance().clear(true)
    }

    @Test
    fun loginNeedsTheCodeSentToThePhone() = runBlocking {
        val phone = "13800000001"
        assertTrue(apiService.getPhoneCode(phone).isSucces())
        val code = TestBackend.smsCode(phone)
        val wrong = apiService.goLogin(mapOf("type" to "phone", "phone" to phone, "code" to if (code == "000000") "111111" else "000000"))
        assertFalse(wrong.isSucces())
        val user = apiService.goLogin(mapOf("type" to "phone", "phone" to phone, "code" to code))
        assertTrue(user.isSucces())
        assertTrue(user.data.token!!.isNotEmpty())
        assertFalse(user.data.is_vip)
    }

    @Test
    fun freeUsesRunOutWith4031() = runBlocking {
        assertEquals(4001, apiService.reduceTypeCount(ReqReduceCountBean("7")).code)
        TestBackend.signIn()
        assertEquals(2, apiService.getUserInfo().data.surplus!!.first { it.type == 7 }.surplus_time)
        repeat(2) { assertTrue(apiService.reduceTypeCount(ReqReduceCountBean("7")).isSucces()) }
        assertEquals(4031, apiService.reduceTypeCount(ReqReduceCountBean("7")).code)
        assertEquals(4031, apiService.getAfterTagVideoUrl("http://127.0.0.1:1/v", 7).code)
    }

    @Test
    fun anOrderStaysUnpaidUntilThePaymentIsConfirmed() = runBlocking {
        TestBackend.signIn()
        val order = apiService.payMember(mapOf("member_type" to "2", "amount" to "9900.0", "pay_method" to "wx", "coupon_id" to "0"))
        assertTrue(order.data.order_no.isNotEmpty())
        assertFalse(apiService.getUserInfo().data.is_vip)
        Backend.markOrderPaid(order.data.order_no)
        assertTrue(apiService.getUserInfo().data.is_vip)
    }

    @Test
    fun aSharedLinkIsParsedToTheMediaOfItsPage() = runBlocking {
        val page = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val pages = mapOf(
            "/share/1" to """<html><head><meta property="og:title" content="Sunset clip"></head><body>
                <img src="/cover.jpg"><video src="/media/clip.mp4"></video><a href="/dl/clip.mp4" download>save</a></body></html>""",
            "/share/2" to """<html><head><title>Two photos</title></head><body><img src="a.jpg"><img src="/p/b.png"></body></html>"""
        )
        page.createContext("/share/") {
            val bytes = pages.getValue(it.requestURI.path).toByteArray()
            it.sendResponseHeaders(200, bytes.size.toLong())
            it.responseBody.use { out -> out.write(bytes) }
        }
        page.start()
        val host = "http://127.0.0.1:${page.address.port}"
        TestBackend.signIn()
        val media = apiService.getAfterTagVideoUrl("Look at this $host/share/1 copy and open", 1).data
        val post = apiService.getAfterTagVideoUrl("$host/share/2", 1).data
        page.stop(0)
        assertEquals("$host/media/clip.mp4", media.url)
        assertEquals("$host/dl/clip.mp4", media.down)
        assertEquals("Sunset clip", media.title)
        assertEquals(null, post.url)
        assertEquals(listOf("$host/share/a.jpg", "$host/p/b.png"), post.images)
        assertEquals(1, apiService.getUserInfo().data.surplus!!.first { it.type == 1 }.surplus_time)
    }
}
