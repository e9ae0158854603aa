/*
 * Collects a report description, a contact and up to three picked pictures, then submits them as a
 * multipart request through the view model. The picture grid is backed by a string list whose
 * "add" entry is a placeholder tile. Picked files are copied into a temporary cache and inserted
 * in front of that placeholder. Granting permission opens the file manager, its result comes back
 * in handleActivityResult, and singeClick builds the upload from the current list. Whenever
 * selectedIndex emits, the form and the grid are reset.
 */
package com.fennolor.videormlogou.act

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.vm.callback.IgnoreErrorHandler
import app.vm.callback.ReportCountIncrement
import app.vm.callback.ReportSubmitCoroutine
import com.blankj.utilcode.util.FileIOUtils
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.adp.ReportImageviewAdapter
import com.fennolor.videormlogou.base.BaseVMActivity
import com.fennolor.videormlogou.databinding.ActReportBinding
import com.fennolor.videormlogou.ext.observe
import com.fennolor.videormlogou.ext.request
import com.fennolor.videormlogou.util.FileUtils
import com.fennolor.videormlogou.util.GeneralUtil
import com.fennolor.videormlogou.vm.ReportActVM
import toast.ToastUtil
import dispatch.ListenerDispatcher
import event.BindEvent
import app.ui.ItemClickDispatcher2
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import util.RecyclerViewUtils
import java.io.File
import common.setClickListeners

class ReportAct :BaseVMActivity<ActReportBinding, ReportActVM> ()
{
    /**
     * This code is shared by onPermissionGranted and handleActivityResult. Changing it in one place breaks
     * the pick result.
     */
    val fileRequestCode = 1209
    /**
     * Holds file paths plus the "add" placeholder. initListener seeds it with the placeholder
     * alone.
     */
    val imageAdapter = ReportImageviewAdapter()

    override fun normalClick(view: View?) {    }

    override fun singeClick(view: View?)
    {
        when (view?.id)
        {
            R.id.tvReport ->
            {
                // Logged-out users are sent to login before any field is validated.
                if (App.isLoggedIn)
                {
                    val reportDescribe = selfVB.problemDescribe.text.toString()
                    val concat = selfVB.concat.text.toString()
                    if (TextUtils.isEmpty(reportDescribe))
                    {
                        ToastUtil.showToast("举报内容不能为空")
                    }else if (TextUtils.isEmpty(concat))
                    {
                        ToastUtil.showToast("联系人不能为空")
                    }else if (imageAdapter.data.size==1)
                    {
                        ToastUtil.showToast("上传的图片不能为空")
                    }else
                    {
                        val vm = selfVM
                        val fileList = imageAdapter.data
                        val file: ArrayList<MultipartBody.Part> = arrayListOf()
                        fileList.forEach {
                            //"add"是添加图片的占位项，不上传
                            if (it != "add")
                            {
                                val pictureFile = File(it)
                                // The media type is "image/" plus the path's file type. Each
                                // picture becomes a part named "file[]" carrying its file name.
                                val pictureBodyRequestFile =  pictureFile.asRequestBody(("image/" + GeneralUtil.getFileType(it)).toMediaTypeOrNull())
                                val picturePart = MultipartBody.Part.createFormData("file[]", GeneralUtil.getFileName(it), pictureBodyRequestFile)
                                file.add(picturePart)
                            }
                        }

                        // The submission lambda runs through the view model's request helper, with
                        // ReportCountIncrement built on the same view model and IgnoreErrorHandler
                        // as the two handlers.
                        vm.request(
                            { ReportSubmitCoroutine(reportDescribe,concat,file)() },
                            ReportCountIncrement(vm),
                            IgnoreErrorHandler)
                    }
                }else
                {
                    App.instance.gotoLogin()
                }
            }
            else->{}
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.act_report
    }

    override fun bindViewModel(dataBinding: ActReportBinding, viewModel: ReportActVM)
    {
    }

    override fun initSelfConfig()
    {
        titleBar.titleText = "举报"
        setStatusBar(R.color.white,true)

    }

    override fun initListener() {

        setClickListeners(this, selfVB.tvReport)
        RecyclerViewUtils.initRecyclerView(selfVB.rvReportImages, imageAdapter,
            GridLayoutManager(this,3),4)

        imageAdapter.setOnItemClickListener(ItemClickDispatcher2(this, 0))

        imageAdapter.addChildClickViewIds(R.id.imageclose)
        // Taps on a picture and on its imageclose icon are routed through the two dispatchers,
        // with 0 and 9 as their codes.
        imageAdapter.setOnItemChildClickListener(ListenerDispatcher(9,this))

        // Clears both fields, resets the grid to the lone placeholder and shows the success toast
        // each time selectedIndex emits.
        selfVM.selectedIndex.observe {
            selfVB.concat.setText("")
            selfVB.problemDescribe.setText("")
            val addImage = arrayListOf<String>()
            addImage.add("add")
            imageAdapter.setList(addImage)
            ToastUtil.showToast("举报成功")

        }

        // The grid must start with the placeholder so that the submit check and the insertion
        // logic in handleActivityResult find it at the end.
        val addImage = arrayListOf<String>()
        addImage.add("add")
        imageAdapter.setList(addImage)
    }

    override fun initData()
    {

    }

    override fun onEventMessage(eventData: BindEvent)
    {
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        if(requestCode == fileRequestCode)
        {
            if (data !=null&&data.getData()!=null)
            {
                // The path is resolved from the returned uri by getFilePath first, falling back to
                // the file name taken from the real path.
                var tupPath: String? = FileUtils.getFilePath(this@ReportAct, data.data)
                if (tupPath==null)
                {
                    tupPath = GeneralUtil.getFileName(FileUtils.getRealPath(this,data.data))
                }
                //保存到临时文件
                var path: String? = GeneralUtil.getTempleFileCacheDirPath(tupPath!!)
                // The picked content is copied to the temp path. runCatching turns a failure to
                // open the stream into a null stream instead of an exception.
                FileIOUtils.writeFileFromIS(path?.toString(),runCatching { contentResolver?.openInputStream(data?.data!!) }.getOrNull())
                if (ToastUtil.isValid(path)&&ToastUtil.isValid(tupPath))
                {
                    // If the temp file does not exist after the copy, the pick is reported as an
                    // unsupported format.
                    if (File(path?.toString()).exists())
                    {
                        // Trace starting from [add]: the first pick gives [p1, add] and the second
                        // gives [p2, p1, add]. A third pick sees size 3, drops the placeholder and
                        // gives [p3, p2, p1]. A fourth drops p1 and gives [p4, p3, p2].
                        if (imageAdapter.data.size == 3)
                        {
                            imageAdapter.data.removeAt(2)//已满3个时移除最后一个
                            imageAdapter.data.add(0,path?.toString())
                        }else
                        {
                            imageAdapter.data.add(0,path?.toString())
                        }
                        imageAdapter.notifyDataSetChanged()
                    }else
                    {
                        ToastUtil.showToast("格式暂不支持")
                    }
                }else
                {
                    ToastUtil.showToast("文件获取失败，请确保您给了文件权限")
                }
            }
        }
    }
    /**
     * Opens the picker with fileRequestCode so its result is handled in handleActivityResult.
     */
    override fun onPermissionGranted() {
        GeneralUtil.openFileManager(this,fileRequestCode,0)
    }
}
