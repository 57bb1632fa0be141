/*
 * Builds the settings screen: a header with the signed-in user's avatar and nickname plus a
 * login/logout button, a grid of web shortcuts, and a column of tappable rows. The constructor
 * inflates the layout, looks up views, fills the grid and header, then wires listeners, in that
 * order because each later step uses views found by the earlier one. Login goes through a
 * bottom-sheet dialog that calls back into the most recently built instance through a static
 * reference. A successful third-party sign-in is exchanged for a cloud backend user; the header
 * then refreshes, user data syncs, and the device's push record is tied to the user. One lazily
 * created progress dialog is shared by login and sync.
 */
package com.beldenia.portrait.module.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.FindCallback;
import com.avos.avoscloud.LogInCallback;
import com.avos.avoscloud.SaveCallback;
import com.quavatra.Tool.ImageOption;
import com.quavatra.Tool.PopWindowsHelp;
import com.quavatra.base.activity.WebH5Activity;
import com.quavatra.base.common.ThirdPartLogin;
import com.quavatra.base.common.WxEventListener;
import com.quavatra.base.error.ErrorServer;
import com.quavatra.base.listener.ILoginListener;
import com.quavatra.base.util.RhythmUtil;
import com.quavatra.base.util.SelectorHelp;
import com.quavatra.base.util.ToastTool;
import com.quavatra.base.view.MyProgressDialog;
import com.quavatra.base.view.NoScrollGridView;
import com.quavatra.forum.model.PushModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.beldenia.portrait.PortraitContext;
import com.beldenia.portrait.R;
import com.beldenia.portrait.module.setting.activity.AboutActivity;
import com.beldenia.portrait.module.setting.view.ShadowContainer;
import com.beldenia.portrait.user.PortraitUserCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Must be created with an Activity context, because onClick, showProgressDialog and loginForQQ
 * cast getContext() to Activity.
 */
public class SettingMainView extends LinearLayout implements View.OnClickListener {

    private ShadowContainer toolContainer;
    private NoScrollGridView gridView;
    private ItemAdapter itemAdapter;
    /**
     * Set to the newest constructed view. popLoginDialog and the login callbacks reach the view
     * through it, so when several instances exist, the latest one receives login results and shows
     * the progress dialogs.
     */
    static    SettingMainView _instance;


   private ImageView user_icon;
   private TextView username;
   private	   TextView             loginBtn                    ;


    /**
     * Rows found in initView; each gets the same selector background and sends its taps to
     * onClick.
     */
    private LinearLayout layoutSavePortrait;
    private LinearLayout layoutSaveEmoticon;
    private LinearLayout layoutSaveBg;
    private LinearLayout layoutHaoping;
    private LinearLayout layoutRecommend;
    private LinearLayout layoutKefu;
    private LinearLayout layoutAbout;

    /**
     * Inflating with this as root attaches the layout's children directly to this LinearLayout, so
     * findViewById in initView can find them.
     */
    public SettingMainView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_setting,this);
        _instance=this;
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        toolContainer = findViewById(R.id.layout_tool);
        gridView=findViewById(R.id.gridview);
        user_icon=findViewById(R.id.user_icon);

        username=findViewById(R.id.user_name);
        loginBtn=findViewById(R.id.login_btn);



        layoutSavePortrait=findViewById(R.id.layoutSavePortrait);
        // Every row, and the grid's item selector in bindListener, uses this same two-colour
        // selector built from transparent and one fixed colour.
        layoutSavePortrait.setBackground(SelectorHelp.newSeletor(Color.TRANSPARENT, -2039584));

        layoutSaveEmoticon=findViewById(R.id.layoutSaveEmoticon);
        layoutSaveEmoticon.setBackground(SelectorHelp.newSeletor(Color.TRANSPARENT, -2039584));



        layoutSaveBg=findViewById(R.id.layoutSaveBg);
        layoutSaveBg.setBackground(SelectorHelp.newSeletor(Color.TRANSPARENT, -2039584));


        layoutHaoping=findViewById(R.id.layoutHaoping);
        layoutHaoping.setBackground(SelectorHelp.newSeletor(Color.TRANSPARENT, -2039584));


        layoutRecommend=findViewById(R.id.layoutRecommend);
        layoutRecommend.setBackground(SelectorHelp.newSeletor(Color.TRANSPARENT, -2039584));


        layoutKefu=findViewById(R.id.layoutKefu);
        layoutKefu.setBackground(SelectorHelp.newSeletor(Color.TRANSPARENT, -2039584));


        layoutAbout=findViewById(R.id.layoutAbout);
        layoutAbout.setBackground(SelectorHelp.newSeletor(Color.TRANSPARENT, -2039584));





    }







    /**
     * Fills the grid with the fixed entries, then sets the header to match the current login
     * state. The adapter is kept in itemAdapter so the grid click listener can look entries up by
     * position.
     */
    private void initData() {
            gridView.setAdapter(itemAdapter=new ItemAdapter());


            updateUserStatus();


    }

    private void bindListener() {
        gridView.setSelector(SelectorHelp.newSeletor(Color.TRANSPARENT, -2039584));
        gridView.setOnItemClickListener((parent, view, position, id) -> {


            // An entry with an empty url opens nothing. Otherwise its url and text go to the web
            // page activity as the "url" and "title" extras.
            if (TextUtils.isEmpty(itemAdapter.getItem(position).url))return;
                Intent intent= new Intent(getContext(), WebH5Activity.class);
                intent.putExtra("url",itemAdapter.getItem(position).url);
                intent.putExtra("title",itemAdapter.getItem(position).text);
                getContext().startActivity( intent);
        });


        loginBtn.setOnClickListener(this);
        layoutSavePortrait.setOnClickListener(this);
        layoutSaveEmoticon.setOnClickListener(this);
        layoutSaveBg.setOnClickListener(this);
        layoutHaoping.setOnClickListener(this);
        layoutRecommend.setOnClickListener(this);
        layoutKefu.setOnClickListener(this);
        layoutAbout.setOnClickListener(this);


    }

    /**
     * Dispatches by comparing the clicked view's identity with the stored fields. When signed in,
     * the login button logs out and redraws the header at once. When signed out, it opens the
     * login sheet with no listener, so the header updates made by the login callbacks are the only
     * follow-up.
     */
    @Override
    public void onClick(View view) {
        if (view == loginBtn){
            if (PortraitUserCenter.getInstance().isLogin()){
                PortraitUserCenter.getInstance().logout();
                updateUserStatus();
            } else {
                popLoginDialog((Activity)getContext(),null);
            }
        }else if (view == layoutSavePortrait){

        }else if (view == layoutSaveEmoticon){

        }else if (view == layoutSaveBg){

        }else if (view == layoutHaoping){

        }else if (view == layoutRecommend){

        }else if (view == layoutKefu){

        }else if (view == layoutAbout) {
            Intent intent = new Intent(getContext(), AboutActivity.class);
            getContext().startActivity(intent);

        }
    }

    /**
     * Static, so other screens can open the login sheet with their own listener. The provider
     * buttons do anything only while _instance is non-null; otherwise a tap just dismisses the
     * sheet. Each button starts its login and dismisses the sheet at once, without waiting for the
     * result.
     */
    public static void popLoginDialog(Activity activity, ILoginListener listener){
        Dialog dialog = new Dialog(activity, R.style.FullHeightDialog); //默认自定义Dialog样式
        dialog.setCanceledOnTouchOutside(true);// 设置点击Dialog外部任意区域关闭Dialog
        // The dialog is shown before its content and window attributes are set. Gravity, full
        // width and the animation style are applied afterwards to the already-showing window, and
        // the content view is set last.
        dialog.show();
        View view = LayoutInflater.from(activity).inflate(R.layout.view_dialog_login,null);

        LinearLayout layout = view.findViewById(R.id.toplayout);
        view.findViewById(R.id.layoutQQ).setOnClickListener(view1 -> {

            if (_instance !=null){
                _instance.loginForQQ(activity,listener);
            }
            dialog.dismiss();
        });

        view.findViewById(R.id.layoutWechat).setOnClickListener(view1 -> {
            if (_instance !=null){
                _instance.loginForWeixin(activity,listener);
            }
            dialog.dismiss();
        });

        // Taps on the sheet's root view outside the provider buttons also close it, in addition to
        // touches outside the dialog.
        view.setOnClickListener(view1 -> {
            dialog.dismiss();
        });

        PopWindowsHelp.doRebound(layout);

        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.PopupAnimation);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM; //设置对话框底部显示
        params.width =  WindowManager.LayoutParams.MATCH_PARENT;
        dialog.onWindowAttributesChanged(params);
        dialog.setContentView(view);
    }


    /**
     * On a zero result code, this shows progress and exchanges the stored token, expiry and openid
     * for a backend user through loginWithAuthData. On success it updates state on the UI thread
     * and links the push record. A non-zero code reports -1 to the listener, records the code and
     * text with ErrorServer, and toasts them.
     */
    public void loginForQQ(Activity activity, ILoginListener listener){
        ThirdPartLogin.loginAsQQ(new WxEventListener(){
            public void loginResponse(int code, String text) {
                if (code == 0){
                    _instance.showProgressDialog("正在登录...");
                    // The three auth values are read from RhythmUtil under the "qq_token",
                    // "qq_expires" and "qq_openid" keys at this moment, after the provider has
                    // answered.
                    AVUser.loginWithAuthData(new AVUser.AVThirdPartyUserAuth(RhythmUtil.getValue("qq_token"),RhythmUtil.getValue("qq_expires"),  "qq", RhythmUtil.getValue("qq_openid")), new LogInCallback<AVUser>() {
                        @Override
                        public void done(AVUser user, AVException e) {
                            // The progress dialog is closed before the result is examined, so it
                            // goes away on success and on failure alike.
                            _instance.closeProgressDialog();
                            if (e ==null){
                               // Marks the login and redraws the header. It then uploads profile
                               // info and redraws again when that save finishes, starts the cloud
                               // data download, and last reports code 0 to the listener. All of
                               // this runs on the UI thread because it touches views and dialogs.
                               PortraitContext.runOnUiThread(()->{

                                   PortraitUserCenter.getInstance().setLoginSucess("qq");
                                   updateUserStatus();

                                   PortraitUserCenter.getInstance().upLoadUserinfo("_bill", new SaveCallback() {
                                       @Override
                                       public void done(AVException e) {
                                           updateUserStatus();
                                       }
                                   });
                                   asynCloudData();
                                   if (listener != null){
                                       listener.onLogin("qq",0);
                                   }
                               });


                                // This runs outside the UI-thread block, so the push record lookup
                                // can start before the posted header update has run.
                                String token = RhythmUtil.getValue("push_token");


                                // 将本机的推送记录关联到当前用户
                                if (!TextUtils.isEmpty(token)){

                                    // The table name is PushModel's simple class name. The query
                                    // matches the device's stored push token and returns at most
                                    // one row; that row's "user" field is set to the current user
                                    // and saved, and the result of the save is ignored.
                                    final AVQuery<AVObject> query = new AVQuery<>(PushModel.class.getSimpleName());
                                    query.whereEqualTo("token",token);
                                    query.limit(1);
                                    query.findInBackground(new FindCallback<AVObject>() {
                                        @Override
                                        public void done(List<AVObject> list, AVException e) {
                                            if (e ==null && list !=null && list.size()>0){
                                                AVObject obj = list.get(0);
                                                obj.put("user",AVUser.getCurrentUser());
                                                obj.saveInBackground(new SaveCallback() {
                                                    @Override
                                                    public void done(AVException e) {

                                                    }
                                                });
                                            }
                                        }
                                    });
                                }

                            }else {
                                // A backend failure is recorded with the fixed code 100000001 and
                                // the exception message, then shown as a toast. The listener is
                                // not called on this path.
                                ErrorServer.saveLoginError("qq",100000001,e.getMessage());
                                ToastTool.showToast("QQ登录失败，原因："+e.getMessage());
                            }
                        }
                    });
                }else{
                    if (listener != null){
                        listener.onLogin("qq",-1);

                    }

                    ErrorServer.saveLoginError("qq",code,text);
                    ToastTool.showToast("QQ登录失败,错误码："+code+",错误信息："+text);
                }

            }
        }, (Activity)getContext());
    }

    /**
     * Follows the same sequence as loginForQQ under the "weixin" platform name, with three
     * differences. The whole backend exchange is posted to the UI thread. A backend failure
     * reports -1 to the listener. A non-zero provider code leads to no action here. No activity is
     * passed to loginAsWechat.
     */
    public void loginForWeixin(Activity activity, ILoginListener listener){
        ThirdPartLogin.loginAsWechat(new WxEventListener(){
            public void loginResponse(int code, String text) {
                if (code == 0){
                    PortraitContext.runOnUiThread(()->{
                        _instance.showProgressDialog("正在登录...");
                        // Reads the wexin_* keys, and the backend platform name is "weixin". The
                        // failure log below uses "wechat" instead.
                        AVUser.loginWithAuthData(new AVUser.AVThirdPartyUserAuth(RhythmUtil.getValue("wexin_token"),RhythmUtil.getValue("wexin_expires"),  "weixin", RhythmUtil.getValue("wexin_openid")), new LogInCallback<AVUser>() {
                            @Override
                            public void done(AVUser user, AVException e) {
                                _instance.closeProgressDialog();
                                if (e ==null){

                                    PortraitContext.runOnUiThread(()->{
                                        PortraitUserCenter.getInstance().setLoginSucess("weixin");

                                        updateUserStatus();
                                        PortraitUserCenter.getInstance().upLoadUserinfo("_bill", new SaveCallback() {
                                            @Override
                                            public void done(AVException e) {
                                                updateUserStatus();
                                            }
                                        });
                                        asynCloudData();
                                        if (listener != null){
                                            listener.onLogin("weixin",0);

                                        }
                                    });
                                        // As in the QQ path, linking the push record runs beside
                                        // the posted UI update, not inside it.
                                        String token = RhythmUtil.getValue("push_token");


                                    // 将本机的推送记录关联到当前用户
                                    if (!TextUtils.isEmpty(token)){

                                        final AVQuery<AVObject> query = new AVQuery<>(PushModel.class.getSimpleName());
                                        query.whereEqualTo("token",token);
                                        query.limit(1);
                                        query.findInBackground(new FindCallback<AVObject>() {
                                            @Override
                                            public void done(List<AVObject> list, AVException e) {
                                                if (e ==null && list !=null && list.size()>0){
                                                    AVObject obj = list.get(0);
                                                    obj.put("user",AVUser.getCurrentUser());
                                                    obj.saveInBackground(new SaveCallback() {
                                                        @Override
                                                        public void done(AVException e) {

                                                        }
                                                    });
                                                }
                                            }
                                        });
                                    }


                                }else {
                                    if (listener != null){
                                        listener.onLogin("weixin",-1);

                                    }
                                    ErrorServer.saveLoginError("wechat",100000001,e.getMessage());

                                    ToastTool.showToast("微信登录失败，原因："+e.getMessage());
                                }
                            }
                        });

                    });

                }

            }
        });
    }

    /**
     * Redraws the header from PortraitUserCenter's login state. Signed in: loads the avatar URL,
     * falling back to the default drawable, with round image options. It shows the nickname with
     * "女生记账" as fallback, labels the button for logout, and schedules uploadUserData. Signed out:
     * default icon, placeholder name, login label.
     */
    public void updateUserStatus(){


        if (PortraitUserCenter.getInstance().isLogin()){
            try {
                username.setVisibility(View.VISIBLE);

                String iconUrl = PortraitUserCenter.getInstance().getUserIconUrl(AVUser.getCurrentUser(), R.drawable.default_user_icon);
                ImageLoader.getInstance().displayImage(iconUrl,user_icon, ImageOption.getRoundOptions());
                String name= PortraitUserCenter.getInstance().getUserNickName(AVUser.getCurrentUser(),"女生记账");
                username.setText(name);
               loginBtn.setText("退出登录");
                // Each signed-in refresh queues its own upload. A successful login calls this
                // twice, once directly and once after the profile save, so two uploads are
                // scheduled, each 5000 ms after its own call.
                PortraitContext.runOnUiThreadDelay(()->{
                    PortraitUserCenter.getInstance().uploadUserData();
                        },5000);
            }catch (Exception e){
                e.getMessage();
            }

        }else{

            // The signed-out branch leaves username visibility as it was, whether set by the
            // layout or by an earlier signed-in refresh.
            user_icon.setImageResource(R.drawable.default_user_icon);
            username.setText("未登录~");
           loginBtn.setText("立即登录");
        }

    }


    /**
     * Covers the download with the non-cancelable progress dialog and closes it when the download
     * callback fires, whatever status it carries.
     */
    public void asynCloudData(){

        showProgressDialog("正在同步数据，请稍等...");

        PortraitUserCenter.getInstance().downloadUserData(status -> {
            closeProgressDialog();

        });
    }

    /**
     * Created on first use and then reused, so each view owns at most one progress dialog. Calling
     * showProgressDialog while it is showing only changes the text.
     */
    private MyProgressDialog proDialog = null;
    public void showProgressDialog(String text) {
        Activity activity = (Activity)getContext();
        // Nothing is shown while the hosting activity is finishing, since its window is going
        // away.
        if (!activity.isFinishing()) {
            if (proDialog == null) {
                proDialog = new MyProgressDialog(activity);
                proDialog.setCancelable(false);
            }
            if (!proDialog.isShowing()) {
                proDialog.show();
            }
            // The text is set on every call. For example, a sync started while "正在登录..." is up
            // replaces that message in the same dialog instead of opening a second one.
            proDialog.loadingDialogText.setText(text);
        }
    }

    /**
     * Dismissal is posted to the UI thread, so the backend callbacks can call this from their own
     * thread. It does nothing if the dialog was never created or is already hidden.
     */
    public void closeProgressDialog() {
        PortraitContext.runOnUiThread(() -> {
            if (proDialog != null && proDialog.isShowing()) {
                proDialog.dismiss();
            }

        });
    }


    /**
     * Holds a fixed list of ten shortcut entries built in the constructor. The grid shows each
     * entry as an icon and a label, and grid clicks read url and text back through getItem.
     */
    public static class    ItemAdapter extends BaseAdapter {
        private      List<ItemModel> list    = new ArrayList<>();
        public ItemAdapter() {
            list.add(new ItemModel("http://cx.bazijp.cn/?ac=yinyuancs&channel=dym001", R.drawable.icon_lianaihunyin,"姻缘分析"));
            list.add(new ItemModel("http://cx.bazijp.cn/?ac=cy2018&channel=dym001", R.drawable.icon_shiyecaifu,"事业财富"));
            list.add(new ItemModel("http://cx.bazijp.cn/?ac=bazi&channel=dym001", R.drawable.icon_bazijingpi,"八字精批"));
            list.add(new ItemModel("http://cx.bazijp.cn/?ac=hehun&channel=dym001", R.drawable.icon_bzhh,"八字合婚"));
            list.add(new ItemModel("https://xingpan.jiemengjia.com/?channel=dayima", R.drawable.icon_xingpanchaxun,"星座命盘"));
            list.add(new ItemModel("https://hepan.jiemengjia.com/?channel=dayima", R.drawable.icon_hepan,"星座合盘"));
            list.add(new ItemModel("https://taluo.jiemengjia.com/?channel=dayima", R.drawable.icon_taluo,"爱情塔罗"));

            list.add(new ItemModel("https://qianshi.jiemengjia.com/?channel=dayima", R.drawable.icon_qianshi,"前世姻缘"));
            list.add(new ItemModel("https://yinyuan.jiemengjia.com/?channel=dayima", R.drawable.icon_zhudingyinyuan,"注定姻缘"));

            list.add(new ItemModel("http://www.app-host.example/app/jzys/caiyun.html", R.drawable.icon_caiyun,"一生财运"));
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public ItemModel getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        /**
         * Reuses the recycled view when one is given and only rebinds the icon and label.
         * Inflating with a null parent means the item layout's root layout parameters are not
         * resolved against the grid.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null){
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_xingzuo_item,null);
            }

            ((ImageView)view.findViewById(R.id.img)).setImageResource(getItem(i).resId);
            ((TextView)view.findViewById(R.id.text)).setText(getItem(i).text);
            return view;
        }

        /**
         * Plain holder. The constructor takes the url first, then the icon resource, then the
         * label, which differs from the field order.
         */
        public  static class ItemModel {
            public int resId;
            public String text;
            public String url;
            public ItemModel(String url,int resId, String text){
                this.url = url;
                this.resId = resId;
                this.text = text;
            }
        }
    }
}
