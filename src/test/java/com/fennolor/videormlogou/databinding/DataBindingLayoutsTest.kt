/*
 * Inflates every layout registered in the app's generated data-binding mapper and checks that each
 * yields its own binding class with every public View field set. Tags look like layout/act_vip_0;
 * stripping the prefix and suffix and camel-casing the parts means act_vip must inflate to
 * ActVipBindingImpl. An activity's inflater is used so layouts that need a hosting screen can
 * inflate.
 */
package com.fennolor.videormlogou.databinding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.fennolor.videormlogou.DataBinderMapperImpl
import com.fennolor.videormlogou.AppDriver.cleanStart
import com.fennolor.videormlogou.act.AboutAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataBindingLayoutsTest {
    @Test
    fun everyLayoutOfTheMapperInflatesToItsOwnBindingWithItsViews() {
        cleanStart()
        // act_vip holds VipFM, whose host must be one of the app's BaseActivity screens
        val inflater = Robolectric.buildActivity(AboutAct::class.java).setup().get().layoutInflater
        val layouts = DataBinderMapperImpl.InnerLayoutIdLookup.sKeys
        // This pins the number of mapped layouts, so adding or removing a layout changes it.
        assertEquals(59, layouts.size)
        for ((tag, layoutId) in layouts) {
            val name = tag.removePrefix("layout/").removeSuffix("_0")
            val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, layoutId, null, false)
            val impl = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "BindingImpl"
            assertEquals(name, impl, binding.javaClass.simpleName)
            // Reflection over the binding's public fields picks out the View references; a null
            // one fails with the layout and field name.
            binding.javaClass.fields.filter { View::class.java.isAssignableFrom(it.type) }
                .forEach { assertNotNull("$name.${it.name}", it.get(binding)) }
        }
    }
}
