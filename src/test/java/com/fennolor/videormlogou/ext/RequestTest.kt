package com.fennolor.videormlogou.ext

import android.os.Looper
import com.fennolor.videormlogou.net.ApiResponse
import com.fennolor.videormlogou.net.AppException
import com.fennolor.videormlogou.net.Error
import com.fennolor.videormlogou.vm.NoViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class RequestTest {

    @Test
    fun successHandsOnDataAndFailuresReachErrorAsAppException() {
        val vm = NoViewModel()
        val errors = mutableListOf<AppException>()
        var data: String? = null
        vm.request({ ApiResponse(2000, "ok", "done") }, { data = it }, { errors += it })
        vm.request({ ApiResponse(4031, "免费次数已用完", "") }, { fail() }, { errors += it })
        vm.request<String>({ throw IOException("connection refused") }, { fail() }, { errors += it })
        assertNull(data) // an answer at once still comes after the caller's own lines (issue 27)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("done", data)
        assertEquals(4031, errors[0].errCode)
        assertEquals("免费次数已用完", errors[0].errorMsg)
        assertEquals(Error.NETWORK_ERROR.key, errors[1].errCode)
        assertEquals(2, errors.size)
    }
}
