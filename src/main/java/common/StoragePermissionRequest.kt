/*
 * Handles the buttons of the storage explanation dialog. Confirm asks for the permissions and
 * routes the answer to onGranted or onDenied. Cancel counts as denied without asking.
 */
package common

import com.blankj.utilcode.util.PermissionUtils
import com.fennolor.videormlogou.base.BaseFragment
import com.fennolor.videormlogou.dialog.TextDialog

/**
 * Confirm of the storage explanation dialog: asks for [permissions] and reports the answer.
 */
class StoragePermissionRequest(
    private val permissions: List<String>,
    private val onGranted: () -> Unit,
    private val onDenied: () -> Unit = {}
) : TextDialog.OnDialogActionListener {

    // This constructor sends the answer to the fragment's own onPermissionGranted and
    // onPermissionDenied methods.
    constructor(permissions: List<String>, fragment: BaseFragment) :
            this(permissions, fragment::onPermissionGranted, fragment::onPermissionDenied)

    override fun onConfirm() {
        PermissionUtils.permission(*permissions.toTypedArray())
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() = this@StoragePermissionRequest.onGranted()
                override fun onDenied() = this@StoragePermissionRequest.onDenied()
            })
            .request()
    }

    // Dismissing the dialog reports a denial without showing the system prompt.
    override fun onCancel() {
        onDenied()
    }
}
