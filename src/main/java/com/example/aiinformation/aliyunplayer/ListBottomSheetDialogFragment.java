/*
 * Shows a bottom sheet of comments for the item whose "id" comes in the fragment arguments, loaded
 * page by page through MyAPI.getCommentInfor. A pull-to-refresh resets mCurrentPage to 1 and
 * reloads. A load-more asks for the next page while mCurrentPage is at most mMaxPage. Each
 * non-empty page either replaces (position 0) or extends (position 1) adapter.mDataList and
 * advances mCurrentPage. Posting a comment through InputDialog reloads from page 1, and tapping a
 * row's like icon calls zan. Every request is added to subscriptions so onDestroy can drop pending
 * answers, and the host window is dimmed while the sheet is up and restored on dismiss.
 */
package com.example.aiinformation.aliyunplayer;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.bumptech.glide.Glide;
import com.example.aiinformation.R;
import com.example.aiinformation.aliyunplayer.bean.CommentBean;
import com.example.aiinformation.aliyunplayer.bean.PutCommentBean;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.widget.InputDialog;
import com.example.aiinformation.widget.RecyclerAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

@SuppressWarnings("ALL")
public class ListBottomSheetDialogFragment extends BottomSheetDialogFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Holds the loaded comment rows; getCommentInfor and loadMoreData change its mDataList
     * directly and then call notifyDataSetChanged.
     */
    public ItemAdapter adapter = new ItemAdapter();
    BGARefreshLayout mBGARefreshLayout;

    private BGARefreshViewHolder viewHolder;
    /**
     * Next page to request, counted from 1; it advances after each non-empty page and goes back to
     * 1 on refresh, after a posted comment and in onDestroy.
     */
    private int mCurrentPage = 1;
    /**
     * Last page reported by the server; starting at 1 lets the first refresh pass the mCurrentPage
     * <= mMaxPage check before any answer has arrived.
     */
    private int mMaxPage = 1;

    /**
     * Set in onViewCreated from the arguments; getCommentInfor passes it through Integer.parseInt,
     * so it must hold a decimal integer.
     */
    public String id;
    /**
     * Calls still under way; onDestroy clears them (the instance is shown again later), so no
     * answer reaches a sheet that is gone.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog sheetDialog = super.onCreateDialog(savedInstanceState);
        // An outside tap dismisses the sheet, which runs onDismiss and undims the activity.
        sheetDialog.setCanceledOnTouchOutside(true);
        Window window = sheetDialog.getWindow();
        WindowManager.LayoutParams params =window.getAttributes();
        //软键盘弹起时不调整窗口大小
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setWindowAnimations(R.style.DialogBottomAnim);
        // Dims the host activity window to half opacity; onDismiss sets it back to 1.
        backgroundAlpha(0.5f);
        return sheetDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_list_dialog, container, false);
        //设置弹窗的高度为当前屏幕高度的一半
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getScreenHeight(getActivity()) / 2));
        return view;
    }

    /**
     * Changes the alpha of the activity's own window attributes, so it needs the fragment to be
     * attached to an activity.
     */
    public void backgroundAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        backgroundAlpha(1f);
    }
    @SuppressWarnings("ALL")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Reads the arguments without a null check, so the sheet must be created with a Bundle
        // holding "id".
        id = arguments.getString("id");
        Log.e("997733","onViewCreated: "+id);
        RecyclerView list = view.findViewById(R.id.rv);

        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // The comment button opens an InputDialog for this id; once it reports success, the list
        // restarts at page 1 with position 0 so the fresh list replaces the old rows.
        view.findViewById(R.id.view_to_pl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputDialog inputDialog = new InputDialog(getActivity(),id);
                Window window = inputDialog.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                //弹窗显示时弹出软键盘
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                inputDialog.show();
                inputDialog.setmOk(new InputDialog.Ok() {
                    @Override
                    public void onOK() {
                        mCurrentPage = 1;
                        getCommentInfor(0);
                    }
                });
            }
        });
        mBGARefreshLayout = view.findViewById(R.id.case_bga_refresh);
        // The refresh layout must be set up before the first load, because every answer calls
        // endRefreshingState on mBGARefreshLayout.
        initRefreshLayout();
        getCommentInfor(0);
    }
    //初始化刷新控件
    private void initRefreshLayout() {
        Log.e("997733", "onNext: "+mBGARefreshLayout );
        mBGARefreshLayout.setDelegate(this);

        // The true argument turns on the load-more footer, so onBGARefreshLayoutBeginLoadingMore
        // can be triggered.
        viewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        //加载更多的背景色
        viewHolder.setLoadMoreBackgroundColorRes(R.color.colorEditHideText);
        //下拉刷新的背景色
        viewHolder.setRefreshViewBackgroundColorRes(R.color.comment_line);
        mBGARefreshLayout.setRefreshViewHolder(viewHolder);
    }
    //下拉刷新
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh always restarts from page 1; loadRefreshing then decides whether a request is
        // made.
        mCurrentPage = 1;
        loadRefreshing();
    }
    //加载更多
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The boolean tells the refresh layout whether a load started; it is false once every page
        // up to mMaxPage has been fetched.
        return loadingMore();
    }

    /**
     * Sends a like for comment_id and shows the server's message in a toast; the row's shown count
     * is bumped separately by the click handler.
     */
    public void zan(int comment_id){
        subscriptions.add(RetrofitFactory.getInstance().create(MyAPI.class).putZan(comment_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<PutCommentBean>() {
                    @Override
                    public void onNext(PutCommentBean putCommentBean) {
                        super.onNext(putCommentBean);
                        Toast.makeText(getActivity(), putCommentBean.getMsg(), Toast.LENGTH_LONG).show();
                    }
                }));
    }
    /**
     * Full display height in pixels from the default display; onCreateView halves it to size the
     * sheet.
     */
    public static int getScreenHeight(@NonNull Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }
    /**
     * Every comment row uses the same item layout, so the view type is just that layout id.
     */
    private class ItemAdapter extends RecyclerAdapter<CommentBean.DataBean.ListBean> {

        @Override
        protected ViewHolder<CommentBean.DataBean.ListBean> onCreateViewHolder(View root, int viewType) {
            return new MyViewHolder(root);
        }

        @Override
        protected int getItemViewType(int position, CommentBean.DataBean.ListBean listBean) {
            return R.layout.fragment_item_list_dialog_item;
        }
    }
    public class MyViewHolder extends RecyclerAdapter.ViewHolder<CommentBean.DataBean.ListBean>{

        CircleImageView teacher_portrait;
        TextView comment_infor;
        TextView mTeacherName;
        TextView follow_number;
        TextView comment_number;
        ImageView zan;
        public MyViewHolder(View itemView) {
            super(itemView);
            mTeacherName = itemView.findViewById(R.id.teacher_name);
            comment_infor = itemView.findViewById(R.id.comment_infor);
            follow_number = itemView.findViewById(R.id.follow_number);
            comment_number = itemView.findViewById(R.id.comment_number);
            teacher_portrait = itemView.findViewById(R.id.teacher_portrait);
            zan = itemView.findViewById(R.id.zan);
        }

        @Override
        protected void onBind(CommentBean.DataBean.ListBean listBean) {
            Log.e("997733", "onViewCreated:content "+listBean.getPageCount() );
            comment_infor.setText(listBean.getContent());
            Glide.with(getActivity()).load(listBean.getProfile_picture()).into(teacher_portrait);
            comment_number.setText(""+listBean.getSupport_total());
            mTeacherName.setText(listBean.getUser_name());
            follow_number.setText(listBean.getCreate_date());
            zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A comment the user already supports (is_support 1) ignores further taps.
                    if (listBean.getIs_support()==1){
                        return;
                    }
                    int comment_id = listBean.getComment_id();
                    zan(comment_id);
                    // Raises the shown count by one at once, for example from 7 to 8, without
                    // waiting for the server; the bean's support_total is not changed, so a later
                    // rebind shows the stored value again.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            int support_total = listBean.getSupport_total();
                            comment_number.setText(""+(support_total+1));
                            comment_number.setEnabled(false);
                        }
                    });

                }
            });
        }

    }

    /**
     * @param position 0：下拉刷新，1：加载更多
     */
    public void getCommentInfor(int position){
        // Asks for page mCurrentPage as a string with the second argument fixed at 0; position
        // only decides, in the answer, whether rows are replaced or appended.
        subscriptions.add(RetrofitFactory.getInstance().create(MyAPI.class).getCommentInfor(Integer.parseInt(id),0,String.valueOf(mCurrentPage))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CommentBean>() {
                    @Override
                    public void onNext(CommentBean commentBean) {
                        // A null answer changes neither the rows nor the paging state.
                        if (commentBean==null) return;
                        // An empty page leaves mCurrentPage and mMaxPage unchanged; it only stops
                        // the indicators and, on a refresh, clears the old rows.
                        if (commentBean.getData().getList().size()>0){
                            // mMaxPage is taken from last_page only when the page has rows.
                            mMaxPage = commentBean.getData().getLast_page();
                            Log.e("997733", "onNext: "+commentBean.getData().getPageCount() );
                            loadMoreData(position,commentBean);
                        } else {
                            endRefreshingState();
                            // An empty answer to a refresh still clears the old rows, so the list
                            // shows no comments.
                            if (position==0){
                                adapter.mDataList.clear();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }));
    }
    /**
     * Callers set mCurrentPage to 1 first and mMaxPage is at least 1, so this normally fetches;
     * otherwise it only stops the indicators.
     */
    public void loadRefreshing() {
        if (mCurrentPage <= mMaxPage) {
            getCommentInfor(0);
        } else {
            endRefreshingState();
        }

    }

    /**
     * For example, once pages 1 and 2 of a last_page of 2 are loaded, mCurrentPage is 3, so no
     * request is made and false is returned.
     */
    private boolean loadingMore() {
        boolean hasMore = false;
        if (mCurrentPage <= mMaxPage) {
            getCommentInfor(1);
            hasMore = true;
        }
        return hasMore;
    }
    /**
     * Ends both the header and the footer indicators, since an answer does not record which one
     * started it.
     */
    private void endRefreshingState() {
        mBGARefreshLayout.endLoadingMore();
        mBGARefreshLayout.endRefreshing();
    }
    /**
     * Position 0 swaps the whole list for this page and position 1 appends it; both advance
     * mCurrentPage, so after a refresh of page 1 the next load-more asks for page 2.
     */
    private void loadMoreData(int poition, CommentBean commentBean) {
        endRefreshingState();
        if (poition==0){
            adapter.mDataList.clear();
            adapter.mDataList.addAll(0,commentBean.getData().getList());
            mCurrentPage++;
            adapter.notifyDataSetChanged();
        }else {
            adapter.mDataList.addAll(commentBean.getData().getList());
            mCurrentPage++;
            adapter.notifyDataSetChanged();
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("997733", "onDestroy: ");
        // clear, rather than unsubscribe, keeps the composite able to accept requests when this
        // instance is shown again.
        subscriptions.clear();
        // Makes the next showing of the sheet start from page 1.
        mCurrentPage = 1;
    }


}
