/*
 * Shows two task lists, each fed by its own missionData request (type "1" and "2") into its own
 * TaskAdapter. initWidget builds both lists through initRc, and both reload whenever the fragment
 * resumes or is shown again; each load clears its adapter before adding. A row's g value drives
 * both its label and what a tap does: 1 shows a toast, 2 opens the claim dialog, and 3 is shown as
 * claimed.
 */
package com.example.aiinformation.fragments.others;

import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseFragment;
import com.example.aiinformation.bean.MissionDataBean;
import com.example.aiinformation.widget.MissionEveryDataDialog;
import com.example.aiinformation.widget.RecyclerAdapter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 任务 tab: the daily tasks (type 1) and the growth tasks (type 2) with their rewards. A finished
 * task is claimed in MissionEveryDataDialog, which marks it claimed.
 */
public class MyTaskFragment extends BaseFragment {
    RecyclerView dayRc;
    RecyclerView growRc;
    TaskAdapter dayAdapter;
    TaskAdapter growAdapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_my_task;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        dayRc = root.findViewById(R.id.dayTaskRc);
        growRc = root.findViewById(R.id.growTaskRc);
        dayAdapter = initRc(dayRc);
        growAdapter = initRc(growRc);
    }

    /**
     * Sets up one list and returns its adapter. The click listener closes over that same adapter,
     * so a claim made in the dialog redraws only the list it came from.
     */
    private TaskAdapter initRc(RecyclerView rc) {
        rc.setLayoutManager(new LinearLayoutManager(getContext()));
        final TaskAdapter adapter = new TaskAdapter();
        rc.setAdapter(adapter);
        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<MissionDataBean.DataBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, MissionDataBean.DataBean dataBean) {
                super.onItemClick(holder, dataBean);
                // g 1 is a task not yet done, matching the 未完成 label, and g 2 is ready to claim.
                // Any other value, including 3 for claimed, does nothing on tap.
                if (dataBean.getG() == 1) {
                    Toast.makeText(getActivity(), "完成任务后可领取", Toast.LENGTH_SHORT).show();
                } else if (dataBean.getG() == 2) {
                    MissionEveryDataDialog dialog = new MissionEveryDataDialog(getActivity());
                    dialog.setDataBean(dataBean);
                    // The dialog gets the row's own type, not a value fixed per list.
                    dialog.setType(dataBean.getType());
                    dialog.setOnGetOkListener(new MissionEveryDataDialog.OnGetOkListener() {
                        @Override
                        public void onGetOk(MissionDataBean.DataBean everyDataBean) {
                            // This only redraws and does not reload. The row shows 已领取 because the
                            // dialog changed the same bean it was handed.
                            adapter.notifyDataSetChanged();
                        }
                    });
                    dialog.show();
                }
            }
        });
        return adapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both lists load on every resume, so progress made elsewhere shows on return. The two
        // requests are independent and may finish in either order.
        getData("1", dayAdapter);
        getData("2", growAdapter);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment shown again after being hidden gets no onResume, so the reload is repeated
        // here for that case.
        if (!hidden) {
            getData("1", dayAdapter);
            getData("2", growAdapter);
        }
    }

    public void getData(String type, final TaskAdapter adapter) {
        RetrofitFactory.getInstance().create(MyAPI.class).missionData(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MissionDataBean>() {
                    @Override
                    public void onNext(MissionDataBean missionDataBean) {
                        super.onNext(missionDataBean);
                        // Clearing first makes each response replace the list instead of appending
                        // to it, so repeated reloads never duplicate rows.
                        adapter.clear();
                        adapter.add(missionDataBean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("MyTask", "onError: " + e.toString());
                    }
                });
    }

    static class TaskAdapter extends RecyclerAdapter<MissionDataBean.DataBean> {
        @Override
        protected ViewHolder<MissionDataBean.DataBean> onCreateViewHolder(View root, int viewType) {
            return new TaskViewHolder(root);
        }

        @Override
        protected int getItemViewType(int position, MissionDataBean.DataBean dataBean) {
            // Every row returns the same layout id as its view type, so all rows share one kind of
            // holder.
            return R.layout.my_task_item;
        }
    }

    static class TaskViewHolder extends RecyclerAdapter.ViewHolder<MissionDataBean.DataBean> {
        TextView name;
        TextView reward;
        TextView state;

        TaskViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.task_name);
            reward = itemView.findViewById(R.id.task_reward);
            state = itemView.findViewById(R.id.task_state);
        }

        @Override
        protected void onBind(MissionDataBean.DataBean dataBean) {
            name.setText(dataBean.getName());
            // Example: briefing "5" and reward "20" give "蓝色精粹 +5  经验 +20". briefing is labelled
            // as 蓝色精粹 and reward as experience.
            reward.setText("蓝色精粹 +" + dataBean.getBriefing() + "  经验 +" + dataBean.getReward());
            if (dataBean.getG() == 3) {
                state.setText("已领取");
            } else if (dataBean.getG() == 2) {
                state.setText("领取");
            } else {
                state.setText("未完成");
            }
            // The selected state follows g == 2 and is reset on every bind, so a recycled row
            // never keeps the highlight of the row it showed before.
            state.setSelected(dataBean.getG() == 2);
        }
    }
}
