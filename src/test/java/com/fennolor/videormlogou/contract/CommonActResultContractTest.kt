/*
 * Checks that CommonActResultContract remembers the REQUEST_CODE extra of the intent given to
 * createIntent. parseResult must return an Intent carrying that code, the result code as
 * RESULT_CODE and the data's own extras, and must still return an Intent when the data is null.
 */
package com.fennolor.videormlogou.contract

import android.app.Activity
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonActResultContractTest {
    @Test
    fun resultCarriesTheOpenersRequestCodeEvenWithoutData() {
        val contract = CommonActResultContract()
        // The returned intent is ignored; only the state this call leaves in the contract is used.
        contract.createIntent(RuntimeEnvironment.getApplication(), Intent().putExtra("REQUEST_CODE", 7))
        val withData = contract.parseResult(Activity.RESULT_OK, Intent().putExtra("x", 1)) as Intent
        assertEquals(7, withData.getIntExtra("REQUEST_CODE", -1))
        assertEquals(Activity.RESULT_OK, withData.getIntExtra("RESULT_CODE", 0))
        assertEquals(1, withData.getIntExtra("x", 0))
        val noData = contract.parseResult(Activity.RESULT_CANCELED, null) as Intent
        assertEquals(7, noData.getIntExtra("REQUEST_CODE", -1))
        // The default of 1 differs from RESULT_CANCELED, which is 0, so the assertion passes only
        // if the extra is really present.
        assertEquals(Activity.RESULT_CANCELED, noData.getIntExtra("RESULT_CODE", 1))
    }
}
