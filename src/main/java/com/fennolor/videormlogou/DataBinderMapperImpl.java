/*
 * Resolves Android layout resource ids and root-view tags to the binding classes of this app's
 * layouts, and names the binding variable ids. Three static tables filled at class load do the
 * work: INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a small local code that getDataBinder
 * switches on, InnerLayoutIdLookup turns a tag string back into an R.layout id for getLayoutId,
 * and InnerBrLookup turns a variable id into its name. getDataBinder checks the root view's tag
 * against the one string each layout expects before it builds the matching binding.
 * collectDependencies returns the library's base-adapters mapper so the caller can use it
 * alongside this one.
 */
package com.fennolor.videormlogou;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennolor.videormlogou.databinding.ActAboutBindingImpl;
import com.fennolor.videormlogou.databinding.ActAudio2wordBindingImpl;
import com.fennolor.videormlogou.databinding.ActChooseVoiceBindingImpl;
import com.fennolor.videormlogou.databinding.ActCourseVideoBindingImpl;
import com.fennolor.videormlogou.databinding.ActEditVideoBindingImpl;
import com.fennolor.videormlogou.databinding.ActExtractWordBindingImpl;
import com.fennolor.videormlogou.databinding.ActHowGetUrlBindingImpl;
import com.fennolor.videormlogou.databinding.ActLocalVideoWhaterBindingImpl;
import com.fennolor.videormlogou.databinding.ActLogin2BindingImpl;
import com.fennolor.videormlogou.databinding.ActLoginBindBindingImpl;
import com.fennolor.videormlogou.databinding.ActLoginBindingImpl;
import com.fennolor.videormlogou.databinding.ActMainBindingImpl;
import com.fennolor.videormlogou.databinding.ActMd5ChangeBindingImpl;
import com.fennolor.videormlogou.databinding.ActMd5IntroBindingImpl;
import com.fennolor.videormlogou.databinding.ActMd5LocalBindingImpl;
import com.fennolor.videormlogou.databinding.ActMganWordBindingImpl;
import com.fennolor.videormlogou.databinding.ActMultiHcBindingImpl;
import com.fennolor.videormlogou.databinding.ActOneCreateBindingImpl;
import com.fennolor.videormlogou.databinding.ActReportBindingImpl;
import com.fennolor.videormlogou.databinding.ActRmMaskedVideoBindingImpl;
import com.fennolor.videormlogou.databinding.ActRmVideoTagBindingImpl;
import com.fennolor.videormlogou.databinding.ActRmVideoTagCtlBindingImpl;
import com.fennolor.videormlogou.databinding.ActServiceBindingImpl;
import com.fennolor.videormlogou.databinding.ActSettingBindingImpl;
import com.fennolor.videormlogou.databinding.ActShuiyinCameraBindingImpl;
import com.fennolor.videormlogou.databinding.ActTaskListBindingImpl;
import com.fennolor.videormlogou.databinding.ActTestBindingImpl;
import com.fennolor.videormlogou.databinding.ActText2AudioBindingImpl;
import com.fennolor.videormlogou.databinding.ActViFileAllBindingImpl;
import com.fennolor.videormlogou.databinding.ActVideo2audioBindingImpl;
import com.fennolor.videormlogou.databinding.ActVideoFullBindingImpl;
import com.fennolor.videormlogou.databinding.ActVipBindingImpl;
import com.fennolor.videormlogou.databinding.ActWebUrlBindingImpl;
import com.fennolor.videormlogou.databinding.ActWordExtractBindingImpl;
import com.fennolor.videormlogou.databinding.ActWordExtractResultBindingImpl;
import com.fennolor.videormlogou.databinding.ActivityBaseBindingImpl;
import com.fennolor.videormlogou.databinding.ActivitySplashBindingImpl;
import com.fennolor.videormlogou.databinding.DialogText2audioBindingImpl;
import com.fennolor.videormlogou.databinding.FmChangeMd5OfUrlBindingImpl;
import com.fennolor.videormlogou.databinding.FmDspUrlOneKeyCreateBindingImpl;
import com.fennolor.videormlogou.databinding.FmDspUrlWordExtract2BindingImpl;
import com.fennolor.videormlogou.databinding.FmDspUrlWordExtractBindingImpl;
import com.fennolor.videormlogou.databinding.FmLocalRmVideoTagBindingImpl;
import com.fennolor.videormlogou.databinding.FmLocalVideoMd5ChangeBindingImpl;
import com.fennolor.videormlogou.databinding.FmLocalVideoWordExtractBindingImpl;
import com.fennolor.videormlogou.databinding.FmMingWordTextBindingImpl;
import com.fennolor.videormlogou.databinding.FmMingWordUrlBindingImpl;
import com.fennolor.videormlogou.databinding.FmMingWordVideoBindingImpl;
import com.fennolor.videormlogou.databinding.FmVideoListBindingImpl;
import com.fennolor.videormlogou.databinding.FragmentBaseBindingImpl;
import com.fennolor.videormlogou.databinding.FragmentCourseBindingImpl;
import com.fennolor.videormlogou.databinding.FragmentHomeBindingImpl;
import com.fennolor.videormlogou.databinding.FragmentMyBindingImpl;
import com.fennolor.videormlogou.databinding.FragmentRvBindingImpl;
import com.fennolor.videormlogou.databinding.FragmentTaskBindingImpl;
import com.fennolor.videormlogou.databinding.FragmentVipBindingImpl;
import com.fennolor.videormlogou.databinding.HeaderOfMyBindingImpl;
import com.fennolor.videormlogou.databinding.HeaderRmVideoTagBindingImpl;
import com.fennolor.videormlogou.databinding.ItemTx2auFunBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every method reads only the static tables, so all instances behave
 * alike and share the same tables, which are filled once when the class loads.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 59 with no gaps, and none is 0. This matters because
   * SparseIntArray.get returns 0 for a key it does not hold, so getDataBinder treats 0 as "not one
   * of these layouts". A constant set to 0 would make its layout unreachable, and that layout
   * would get null instead of a binding.
   */
  private static final int LAYOUT_ACTABOUT = 1;

  private static final int LAYOUT_ACTAUDIO2WORD = 2;

  private static final int LAYOUT_ACTCHOOSEVOICE = 3;

  private static final int LAYOUT_ACTCOURSEVIDEO = 4;

  private static final int LAYOUT_ACTEDITVIDEO = 5;

  private static final int LAYOUT_ACTEXTRACTWORD = 6;

  private static final int LAYOUT_ACTHOWGETURL = 7;

  private static final int LAYOUT_ACTLOCALVIDEOWHATER = 8;

  /**
   * act_login takes 9 and act_login2 takes 10, though the import list orders them the other way.
   * The codes only have to be distinct and match a case label in getDataBinder; their order
   * carries no meaning.
   */
  private static final int LAYOUT_ACTLOGIN = 9;

  private static final int LAYOUT_ACTLOGIN2 = 10;

  private static final int LAYOUT_ACTLOGINBIND = 11;

  private static final int LAYOUT_ACTMAIN = 12;

  private static final int LAYOUT_ACTMD5CHANGE = 13;

  private static final int LAYOUT_ACTMD5INTRO = 14;

  private static final int LAYOUT_ACTMD5LOCAL = 15;

  private static final int LAYOUT_ACTMGANWORD = 16;

  private static final int LAYOUT_ACTMULTIHC = 17;

  private static final int LAYOUT_ACTONECREATE = 18;

  private static final int LAYOUT_ACTREPORT = 19;

  private static final int LAYOUT_ACTRMMASKEDVIDEO = 20;

  private static final int LAYOUT_ACTRMVIDEOTAG = 21;

  private static final int LAYOUT_ACTRMVIDEOTAGCTL = 22;

  private static final int LAYOUT_ACTSERVICE = 23;

  private static final int LAYOUT_ACTSETTING = 24;

  private static final int LAYOUT_ACTSHUIYINCAMERA = 25;

  private static final int LAYOUT_ACTTASKLIST = 26;

  private static final int LAYOUT_ACTTEST = 27;

  private static final int LAYOUT_ACTTEXT2AUDIO = 28;

  private static final int LAYOUT_ACTVIFILEALL = 29;

  private static final int LAYOUT_ACTVIDEO2AUDIO = 30;

  private static final int LAYOUT_ACTVIDEOFULL = 31;

  private static final int LAYOUT_ACTVIP = 32;

  private static final int LAYOUT_ACTWEBURL = 33;

  private static final int LAYOUT_ACTWORDEXTRACT = 34;

  private static final int LAYOUT_ACTWORDEXTRACTRESULT = 35;

  /**
   * The codes follow the alphabetical order of the layout names, so the 35 layouts starting with
   * "act_" take 1 to 35 and "activity_" comes next; nothing in the code relies on this order.
   */
  private static final int LAYOUT_ACTIVITYBASE = 36;

  private static final int LAYOUT_ACTIVITYSPLASH = 37;

  private static final int LAYOUT_DIALOGTEXT2AUDIO = 38;

  private static final int LAYOUT_FMCHANGEMD5OFURL = 39;

  private static final int LAYOUT_FMDSPURLONEKEYCREATE = 40;

  private static final int LAYOUT_FMDSPURLWORDEXTRACT = 41;

  /**
   * fm_dsp_url_word_extract takes 41 and fm_dsp_url_word_extract2 takes 42. They map to different
   * resources and binding classes, so swapping these codes without swapping the matching cases in
   * the switch would build the wrong binding for each.
   */
  private static final int LAYOUT_FMDSPURLWORDEXTRACT2 = 42;

  private static final int LAYOUT_FMLOCALRMVIDEOTAG = 43;

  private static final int LAYOUT_FMLOCALVIDEOMD5CHANGE = 44;

  private static final int LAYOUT_FMLOCALVIDEOWORDEXTRACT = 45;

  private static final int LAYOUT_FMMINGWORDTEXT = 46;

  private static final int LAYOUT_FMMINGWORDURL = 47;

  private static final int LAYOUT_FMMINGWORDVIDEO = 48;

  private static final int LAYOUT_FMVIDEOLIST = 49;

  private static final int LAYOUT_FRAGMENTBASE = 50;

  private static final int LAYOUT_FRAGMENTCOURSE = 51;

  private static final int LAYOUT_FRAGMENTHOME = 52;

  private static final int LAYOUT_FRAGMENTMY = 53;

  private static final int LAYOUT_FRAGMENTRV = 54;

  private static final int LAYOUT_FRAGMENTTASK = 55;

  private static final int LAYOUT_FRAGMENTVIP = 56;

  private static final int LAYOUT_HEADEROFMY = 57;

  private static final int LAYOUT_HEADERRMVIDEOTAG = 58;

  /**
   * 59 is both the highest code and the number of layouts, and it matches the starting capacity of
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. Adding a layout therefore needs a new
   * constant, a put in each of the two tables and a case in getDataBinder.
   */
  private static final int LAYOUT_ITEMTX2AUFUN = 59;

  /**
   * Keyed by the R.layout resource id, valued by the local code above. It is public and static, so
   * every instance shares it and other classes can read it; 59 is only the starting size.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(59);

  static {
    // Each put pairs a layout resource with its local code. A layout left out of this block yields
    // 0 on lookup, and getDataBinder then returns null for it even if the switch has a case for
    // it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.act_about, LAYOUT_ACTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.act_audio2word, LAYOUT_ACTAUDIO2WORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.act_choose_voice, LAYOUT_ACTCHOOSEVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.act_course_video, LAYOUT_ACTCOURSEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.act_edit_video, LAYOUT_ACTEDITVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.act_extract_word, LAYOUT_ACTEXTRACTWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.act_how_get_url, LAYOUT_ACTHOWGETURL);
    // The key is the resource id of act_local_video_whater, spelled as the layout is named; the
    // same spelling must appear in the tag literal of its case and in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.act_local_video_whater, LAYOUT_ACTLOCALVIDEOWHATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.act_login, LAYOUT_ACTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.act_login2, LAYOUT_ACTLOGIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.act_login_bind, LAYOUT_ACTLOGINBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.act_main, LAYOUT_ACTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.act_md5_change, LAYOUT_ACTMD5CHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.act_md5_intro, LAYOUT_ACTMD5INTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.act_md5_local, LAYOUT_ACTMD5LOCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.act_mgan_word, LAYOUT_ACTMGANWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.act_multi_hc, LAYOUT_ACTMULTIHC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.act_one_create, LAYOUT_ACTONECREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.act_report, LAYOUT_ACTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.act_rm_masked_video, LAYOUT_ACTRMMASKEDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.act_rm_video_tag, LAYOUT_ACTRMVIDEOTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.act_rm_video_tag_ctl, LAYOUT_ACTRMVIDEOTAGCTL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.act_service, LAYOUT_ACTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.act_setting, LAYOUT_ACTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.act_shuiyin_camera, LAYOUT_ACTSHUIYINCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.act_task_list, LAYOUT_ACTTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.act_test, LAYOUT_ACTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.act_text_2_audio, LAYOUT_ACTTEXT2AUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.act_vi_file_all, LAYOUT_ACTVIFILEALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.act_video2audio, LAYOUT_ACTVIDEO2AUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.act_video_full, LAYOUT_ACTVIDEOFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.act_vip, LAYOUT_ACTVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.act_web_url, LAYOUT_ACTWEBURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.act_word_extract, LAYOUT_ACTWORDEXTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.act_word_extract_result, LAYOUT_ACTWORDEXTRACTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.dialog_text2audio, LAYOUT_DIALOGTEXT2AUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.fm_change_md5_of_url, LAYOUT_FMCHANGEMD5OFURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.fm_dsp_url_one_key_create, LAYOUT_FMDSPURLONEKEYCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.fm_dsp_url_word_extract, LAYOUT_FMDSPURLWORDEXTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.fm_dsp_url_word_extract2, LAYOUT_FMDSPURLWORDEXTRACT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.fm_local_rm_video_tag, LAYOUT_FMLOCALRMVIDEOTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.fm_local_video_md5_change, LAYOUT_FMLOCALVIDEOMD5CHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.fm_local_video_word_extract, LAYOUT_FMLOCALVIDEOWORDEXTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.fm_ming_word_text, LAYOUT_FMMINGWORDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.fm_ming_word_url, LAYOUT_FMMINGWORDURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.fm_ming_word_video, LAYOUT_FMMINGWORDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.fm_video_list, LAYOUT_FMVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.fragment_base, LAYOUT_FRAGMENTBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.fragment_course, LAYOUT_FRAGMENTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.fragment_rv, LAYOUT_FRAGMENTRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.fragment_task, LAYOUT_FRAGMENTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.fragment_vip, LAYOUT_FRAGMENTVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.header_of_my, LAYOUT_HEADEROFMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.header_rm_video_tag, LAYOUT_HEADERRMVIDEOTAG);
    // Last entry. After this block the table holds 59 keys, one per local code, given that the
    // R.layout ids differ from one another as resource ids do.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fennolor.videormlogou.R.layout.item_tx2au_fun, LAYOUT_ITEMTX2AUFUN);
  }

  /**
   * Builds the binding for a single root view. The path runs from resource id to local code, then
   * reads the view's tag, picks the case for the code, compares the tag with that layout's
   * expected string and constructs the binding. For example, R.layout.act_main gives code 12; a
   * root tagged "layout/act_main_0" yields a new ActMainBindingImpl, and any other tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Ids that were not put into the table, such as a layout from another mapper, come back as 0
    // and go straight to return null without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these, so unrelated views
      // without a tag never reach the exception below.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag is an error, not a miss: the method throws instead
        // of returning null, so the caller gets no null result to fall back on.
        throw new RuntimeException("view must have a tag");
      }
      // Each local code from 1 to 59 has a case, and each case either returns or throws. Control
      // can leave the switch only for a code with no case, and the table never produces one.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTABOUT: {
          // The literal is the receiver of equals, so a tag that is not a String, or is a
          // different string, fails the test without a ClassCastException and reaches the throw
          // below. Only the "_0" form of each name is accepted.
          if ("layout/act_about_0".equals(tag)) {
            return new ActAboutBindingImpl(view, component);
          }
          // The message appends the received tag through string concatenation, which uses its
          // toString; the tag cannot be null here because of the check above.
          throw new IllegalArgumentException("The tag for act_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTAUDIO2WORD: {
          if ("layout/act_audio2word_0".equals(tag)) {
            return new ActAudio2wordBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_audio2word is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTCHOOSEVOICE: {
          if ("layout/act_choose_voice_0".equals(tag)) {
            return new ActChooseVoiceBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_choose_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTCOURSEVIDEO: {
          if ("layout/act_course_video_0".equals(tag)) {
            return new ActCourseVideoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_course_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTEDITVIDEO: {
          if ("layout/act_edit_video_0".equals(tag)) {
            return new ActEditVideoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_edit_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTEXTRACTWORD: {
          if ("layout/act_extract_word_0".equals(tag)) {
            return new ActExtractWordBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_extract_word is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTHOWGETURL: {
          if ("layout/act_how_get_url_0".equals(tag)) {
            return new ActHowGetUrlBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_how_get_url is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTLOCALVIDEOWHATER: {
          if ("layout/act_local_video_whater_0".equals(tag)) {
            return new ActLocalVideoWhaterBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_local_video_whater is invalid. Received: " + tag);
        }
        // The match must be exact. "layout/act_login2_0" and "layout/act_login_bind_0" start with
        // similar text but belong to separate cases, and equals never matches on a prefix.
        case  LAYOUT_ACTLOGIN: {
          if ("layout/act_login_0".equals(tag)) {
            return new ActLoginBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTLOGIN2: {
          if ("layout/act_login2_0".equals(tag)) {
            return new ActLogin2BindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_login2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTLOGINBIND: {
          if ("layout/act_login_bind_0".equals(tag)) {
            return new ActLoginBindBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_login_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMAIN: {
          if ("layout/act_main_0".equals(tag)) {
            return new ActMainBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMD5CHANGE: {
          if ("layout/act_md5_change_0".equals(tag)) {
            return new ActMd5ChangeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_md5_change is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMD5INTRO: {
          if ("layout/act_md5_intro_0".equals(tag)) {
            return new ActMd5IntroBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_md5_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMD5LOCAL: {
          if ("layout/act_md5_local_0".equals(tag)) {
            return new ActMd5LocalBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_md5_local is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMGANWORD: {
          if ("layout/act_mgan_word_0".equals(tag)) {
            return new ActMganWordBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_mgan_word is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMULTIHC: {
          if ("layout/act_multi_hc_0".equals(tag)) {
            return new ActMultiHcBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_multi_hc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTONECREATE: {
          if ("layout/act_one_create_0".equals(tag)) {
            return new ActOneCreateBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_one_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTREPORT: {
          if ("layout/act_report_0".equals(tag)) {
            return new ActReportBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTRMMASKEDVIDEO: {
          if ("layout/act_rm_masked_video_0".equals(tag)) {
            return new ActRmMaskedVideoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_rm_masked_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTRMVIDEOTAG: {
          if ("layout/act_rm_video_tag_0".equals(tag)) {
            return new ActRmVideoTagBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_rm_video_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTRMVIDEOTAGCTL: {
          if ("layout/act_rm_video_tag_ctl_0".equals(tag)) {
            return new ActRmVideoTagCtlBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_rm_video_tag_ctl is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSERVICE: {
          if ("layout/act_service_0".equals(tag)) {
            return new ActServiceBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSETTING: {
          if ("layout/act_setting_0".equals(tag)) {
            return new ActSettingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSHUIYINCAMERA: {
          if ("layout/act_shuiyin_camera_0".equals(tag)) {
            return new ActShuiyinCameraBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_shuiyin_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTTASKLIST: {
          if ("layout/act_task_list_0".equals(tag)) {
            return new ActTaskListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_task_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTTEST: {
          if ("layout/act_test_0".equals(tag)) {
            return new ActTestBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_test is invalid. Received: " + tag);
        }
        // This tag is "layout/act_text_2_audio_0", with an underscore on each side of the 2, while
        // dialog_text2audio below has none. Each case's literal must repeat its own layout name
        // character for character.
        case  LAYOUT_ACTTEXT2AUDIO: {
          if ("layout/act_text_2_audio_0".equals(tag)) {
            return new ActText2AudioBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_text_2_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTVIFILEALL: {
          if ("layout/act_vi_file_all_0".equals(tag)) {
            return new ActViFileAllBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_vi_file_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTVIDEO2AUDIO: {
          if ("layout/act_video2audio_0".equals(tag)) {
            return new ActVideo2audioBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_video2audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTVIDEOFULL: {
          if ("layout/act_video_full_0".equals(tag)) {
            return new ActVideoFullBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_video_full is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTVIP: {
          if ("layout/act_vip_0".equals(tag)) {
            return new ActVipBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTWEBURL: {
          if ("layout/act_web_url_0".equals(tag)) {
            return new ActWebUrlBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_web_url is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTWORDEXTRACT: {
          if ("layout/act_word_extract_0".equals(tag)) {
            return new ActWordExtractBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_word_extract is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTWORDEXTRACTRESULT: {
          if ("layout/act_word_extract_result_0".equals(tag)) {
            return new ActWordExtractResultBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for act_word_extract_result is invalid. Received: " + tag);
        }
        // activity_base follows the same path as every other layout; its name gives it no special
        // handling in this method.
        case  LAYOUT_ACTIVITYBASE: {
          if ("layout/activity_base_0".equals(tag)) {
            return new ActivityBaseBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTEXT2AUDIO: {
          if ("layout/dialog_text2audio_0".equals(tag)) {
            return new DialogText2audioBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_text2audio is invalid. Received: " + tag);
        }
        case  LAYOUT_FMCHANGEMD5OFURL: {
          if ("layout/fm_change_md5_of_url_0".equals(tag)) {
            return new FmChangeMd5OfUrlBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fm_change_md5_of_url is invalid. Received: " + tag);
        }
        case  LAYOUT_FMDSPURLONEKEYCREATE: {
          if ("layout/fm_dsp_url_one_key_create_0".equals(tag)) {
            return new FmDspUrlOneKeyCreateBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fm_dsp_url_one_key_create is invalid. Received: " + tag);
        }
        case  LAYOUT_FMDSPURLWORDEXTRACT: {
          if ("layout/fm_dsp_url_word_extract_0".equals(tag)) {
            // fm_dsp_url_word_extract and fm_dsp_url_word_extract2 differ only by the "2" before
            // "_0". Because equals compares the whole string, each tag reaches only its own
            // binding class.
            return new FmDspUrlWordExtractBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fm_dsp_url_word_extract is invalid. Received: " + tag);
        }
        case  LAYOUT_FMDSPURLWORDEXTRACT2: {
          if ("layout/fm_dsp_url_word_extract2_0".equals(tag)) {
            return new FmDspUrlWordExtract2BindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fm_dsp_url_word_extract2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FMLOCALRMVIDEOTAG: {
          if ("layout/fm_local_rm_video_tag_0".equals(tag)) {
            return new FmLocalRmVideoTagBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fm_local_rm_video_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_FMLOCALVIDEOMD5CHANGE: {
          if ("layout/fm_local_video_md5_change_0".equals(tag)) {
            return new FmLocalVideoMd5ChangeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fm_local_video_md5_change is invalid. Received: " + tag);
        }
        case  LAYOUT_FMLOCALVIDEOWORDEXTRACT: {
          if ("layout/fm_local_video_word_extract_0".equals(tag)) {
            return new FmLocalVideoWordExtractBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fm_local_video_word_extract is invalid. Received: " + tag);
        }
        case  LAYOUT_FMMINGWORDTEXT: {
          if ("layout/fm_ming_word_text_0".equals(tag)) {
            return new FmMingWordTextBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fm_ming_word_text is invalid. Received: " + tag);
        }
        case  LAYOUT_FMMINGWORDURL: {
          if ("layout/fm_ming_word_url_0".equals(tag)) {
            return new FmMingWordUrlBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fm_ming_word_url is invalid. Received: " + tag);
        }
        case  LAYOUT_FMMINGWORDVIDEO: {
          if ("layout/fm_ming_word_video_0".equals(tag)) {
            return new FmMingWordVideoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fm_ming_word_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FMVIDEOLIST: {
          if ("layout/fm_video_list_0".equals(tag)) {
            return new FmVideoListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fm_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASE: {
          if ("layout/fragment_base_0".equals(tag)) {
            return new FragmentBaseBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_base is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSE: {
          if ("layout/fragment_course_0".equals(tag)) {
            return new FragmentCourseBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRV: {
          if ("layout/fragment_rv_0".equals(tag)) {
            return new FragmentRvBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASK: {
          if ("layout/fragment_task_0".equals(tag)) {
            return new FragmentTaskBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIP: {
          if ("layout/fragment_vip_0".equals(tag)) {
            return new FragmentVipBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADEROFMY: {
          if ("layout/header_of_my_0".equals(tag)) {
            return new HeaderOfMyBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for header_of_my is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERRMVIDEOTAG: {
          if ("layout/header_rm_video_tag_0".equals(tag)) {
            return new HeaderRmVideoTagBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for header_rm_video_tag is invalid. Received: " + tag);
        }
        // Last case, code 59. A layout added to the tables needs a block of the same shape here,
        // or its code would find no case and end at return null.
        case  LAYOUT_ITEMTX2AUFUN: {
          if ("layout/item_tx2au_fun_0".equals(tag)) {
            return new ItemTx2auFunBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_tx2au_fun is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0. Returning null tells the caller that this mapper has no
    // binding for layoutId.
    return null;
  }

  /**
   * Variant for a layout whose root is several views. Apart from the empty-input and missing-tag
   * checks, it returns null for every input, including all 59 known layouts, because no branch
   * here builds a binding from several roots.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, which also keeps the views[0] access
    // below from failing on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Works in the opposite direction to getDataBinder: given a root tag, it returns the layout
   * resource id. For example, "layout/fragment_home_0" gives R.layout.fragment_home, while
   * "layout/fragment_home_1" or "fragment_home" is not a key and gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered before the map is used and gets the same 0 as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check has to come before unboxing: returning tmpVal directly for a missing key
    // would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup: 0 gives "_all", 1 gives "vm",
   * and any other id gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers whose layouts the caller should also search. Each call returns a fresh
   * list, sized 1, holding a fresh base-adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from variable id to name, read by convertBrIdToString. Being public and static, it is
   * one shared instance that other classes can also read.
   */
  public static final class InnerBrLookup {
    /**
     * The capacity of 2 matches the two ids put below, 0 and 1, which are the only keys.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Ids and names must stay paired as shown, because convertBrIdToString returns whatever
      // string is stored at an id; moving "vm" to another key would report the wrong name for both
      // ids.
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  /**
   * Table from tag to layout id, read by getLayoutId. Its keys are the same strings the switch in
   * getDataBinder compares against, so a tag accepted there maps back here to the layout id that
   * led to that case.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * A HashMap keyed by String, so lookups are exact and case-sensitive; a null key never reaches
     * it because getLayoutId returns early on null.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(59);

    static {
      // Each key ends in "_0", the only tag form getDataBinder accepts. The values are the real
      // R.layout ids, not the local codes of INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/act_about_0", com.fennolor.videormlogou.R.layout.act_about);
      sKeys.put("layout/act_audio2word_0", com.fennolor.videormlogou.R.layout.act_audio2word);
      sKeys.put("layout/act_choose_voice_0", com.fennolor.videormlogou.R.layout.act_choose_voice);
      sKeys.put("layout/act_course_video_0", com.fennolor.videormlogou.R.layout.act_course_video);
      sKeys.put("layout/act_edit_video_0", com.fennolor.videormlogou.R.layout.act_edit_video);
      sKeys.put("layout/act_extract_word_0", com.fennolor.videormlogou.R.layout.act_extract_word);
      sKeys.put("layout/act_how_get_url_0", com.fennolor.videormlogou.R.layout.act_how_get_url);
      sKeys.put("layout/act_local_video_whater_0", com.fennolor.videormlogou.R.layout.act_local_video_whater);
      sKeys.put("layout/act_login_0", com.fennolor.videormlogou.R.layout.act_login);
      sKeys.put("layout/act_login2_0", com.fennolor.videormlogou.R.layout.act_login2);
      sKeys.put("layout/act_login_bind_0", com.fennolor.videormlogou.R.layout.act_login_bind);
      sKeys.put("layout/act_main_0", com.fennolor.videormlogou.R.layout.act_main);
      sKeys.put("layout/act_md5_change_0", com.fennolor.videormlogou.R.layout.act_md5_change);
      sKeys.put("layout/act_md5_intro_0", com.fennolor.videormlogou.R.layout.act_md5_intro);
      sKeys.put("layout/act_md5_local_0", com.fennolor.videormlogou.R.layout.act_md5_local);
      sKeys.put("layout/act_mgan_word_0", com.fennolor.videormlogou.R.layout.act_mgan_word);
      sKeys.put("layout/act_multi_hc_0", com.fennolor.videormlogou.R.layout.act_multi_hc);
      sKeys.put("layout/act_one_create_0", com.fennolor.videormlogou.R.layout.act_one_create);
      sKeys.put("layout/act_report_0", com.fennolor.videormlogou.R.layout.act_report);
      sKeys.put("layout/act_rm_masked_video_0", com.fennolor.videormlogou.R.layout.act_rm_masked_video);
      sKeys.put("layout/act_rm_video_tag_0", com.fennolor.videormlogou.R.layout.act_rm_video_tag);
      sKeys.put("layout/act_rm_video_tag_ctl_0", com.fennolor.videormlogou.R.layout.act_rm_video_tag_ctl);
      sKeys.put("layout/act_service_0", com.fennolor.videormlogou.R.layout.act_service);
      sKeys.put("layout/act_setting_0", com.fennolor.videormlogou.R.layout.act_setting);
      sKeys.put("layout/act_shuiyin_camera_0", com.fennolor.videormlogou.R.layout.act_shuiyin_camera);
      sKeys.put("layout/act_task_list_0", com.fennolor.videormlogou.R.layout.act_task_list);
      sKeys.put("layout/act_test_0", com.fennolor.videormlogou.R.layout.act_test);
      sKeys.put("layout/act_text_2_audio_0", com.fennolor.videormlogou.R.layout.act_text_2_audio);
      sKeys.put("layout/act_vi_file_all_0", com.fennolor.videormlogou.R.layout.act_vi_file_all);
      sKeys.put("layout/act_video2audio_0", com.fennolor.videormlogou.R.layout.act_video2audio);
      sKeys.put("layout/act_video_full_0", com.fennolor.videormlogou.R.layout.act_video_full);
      sKeys.put("layout/act_vip_0", com.fennolor.videormlogou.R.layout.act_vip);
      sKeys.put("layout/act_web_url_0", com.fennolor.videormlogou.R.layout.act_web_url);
      sKeys.put("layout/act_word_extract_0", com.fennolor.videormlogou.R.layout.act_word_extract);
      sKeys.put("layout/act_word_extract_result_0", com.fennolor.videormlogou.R.layout.act_word_extract_result);
      sKeys.put("layout/activity_base_0", com.fennolor.videormlogou.R.layout.activity_base);
      sKeys.put("layout/activity_splash_0", com.fennolor.videormlogou.R.layout.activity_splash);
      sKeys.put("layout/dialog_text2audio_0", com.fennolor.videormlogou.R.layout.dialog_text2audio);
      sKeys.put("layout/fm_change_md5_of_url_0", com.fennolor.videormlogou.R.layout.fm_change_md5_of_url);
      sKeys.put("layout/fm_dsp_url_one_key_create_0", com.fennolor.videormlogou.R.layout.fm_dsp_url_one_key_create);
      sKeys.put("layout/fm_dsp_url_word_extract_0", com.fennolor.videormlogou.R.layout.fm_dsp_url_word_extract);
      sKeys.put("layout/fm_dsp_url_word_extract2_0", com.fennolor.videormlogou.R.layout.fm_dsp_url_word_extract2);
      sKeys.put("layout/fm_local_rm_video_tag_0", com.fennolor.videormlogou.R.layout.fm_local_rm_video_tag);
      sKeys.put("layout/fm_local_video_md5_change_0", com.fennolor.videormlogou.R.layout.fm_local_video_md5_change);
      sKeys.put("layout/fm_local_video_word_extract_0", com.fennolor.videormlogou.R.layout.fm_local_video_word_extract);
      sKeys.put("layout/fm_ming_word_text_0", com.fennolor.videormlogou.R.layout.fm_ming_word_text);
      sKeys.put("layout/fm_ming_word_url_0", com.fennolor.videormlogou.R.layout.fm_ming_word_url);
      sKeys.put("layout/fm_ming_word_video_0", com.fennolor.videormlogou.R.layout.fm_ming_word_video);
      sKeys.put("layout/fm_video_list_0", com.fennolor.videormlogou.R.layout.fm_video_list);
      sKeys.put("layout/fragment_base_0", com.fennolor.videormlogou.R.layout.fragment_base);
      sKeys.put("layout/fragment_course_0", com.fennolor.videormlogou.R.layout.fragment_course);
      sKeys.put("layout/fragment_home_0", com.fennolor.videormlogou.R.layout.fragment_home);
      sKeys.put("layout/fragment_my_0", com.fennolor.videormlogou.R.layout.fragment_my);
      sKeys.put("layout/fragment_rv_0", com.fennolor.videormlogou.R.layout.fragment_rv);
      sKeys.put("layout/fragment_task_0", com.fennolor.videormlogou.R.layout.fragment_task);
      sKeys.put("layout/fragment_vip_0", com.fennolor.videormlogou.R.layout.fragment_vip);
      sKeys.put("layout/header_of_my_0", com.fennolor.videormlogou.R.layout.header_of_my);
      sKeys.put("layout/header_rm_video_tag_0", com.fennolor.videormlogou.R.layout.header_rm_video_tag);
      // Last of 59 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP. The two tables must
      // list the same layouts, or getLayoutId and getDataBinder would disagree on which layouts
      // exist.
      sKeys.put("layout/item_tx2au_fun_0", com.fennolor.videormlogou.R.layout.item_tx2au_fun);
    }
  }
}
