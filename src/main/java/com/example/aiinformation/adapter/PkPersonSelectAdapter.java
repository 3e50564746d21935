/*
 * Lists people to challenge. Each row shows a name, four star images and a button that posts a
 * BeginPkEvent on the default EventBus when tapped. Binding stores the bean in the holder and
 * marks two stars selected for every row, whatever the bean holds. The posted event carries no
 * data from the row.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.PkPersonSelectBean;
import com.example.aiinformation.event.BeginPkEvent;
import com.example.aiinformation.widget.RecyclerAdapter;

import org.greenrobot.eventbus.EventBus;

public class PkPersonSelectAdapter extends RecyclerAdapter<PkPersonSelectBean> {


    @Override
    protected ViewHolder<PkPersonSelectBean> onCreateViewHolder(View root, int viewType) {
        return new MyViewHolder(root);
    }

    @Override
    protected int getItemViewType(int position, PkPersonSelectBean pkPersonSelectBean) {
        return R.layout.pk_persion_select_item;
    }

    class MyViewHolder extends ViewHolder<PkPersonSelectBean> implements View.OnClickListener {
        ImageView start1, start2, start3, start4;
        TextView name;
        RelativeLayout beginPk;
        /**
         * Holds the bean from the most recent onBind; onClick does not read it.
         */
        PkPersonSelectBean data;

        public MyViewHolder(View itemView) {
            super(itemView);
            start1 = itemView.findViewById(R.id.start1);
            start2 = itemView.findViewById(R.id.start2);
            start3 = itemView.findViewById(R.id.start3);
            start4 = itemView.findViewById(R.id.start4);
            name = itemView.findViewById(R.id.name);
            beginPk = itemView.findViewById(R.id.beginPk);
            beginPk.setOnClickListener(this);
        }

        @Override
        protected void onBind(PkPersonSelectBean data) {
            name.setText(data.getName());
            this.data = data;
            // The star count passed here is a constant, so every row shows the same rating.
            showStart(2);
        }

        /**
         * Marks the first num stars selected, cumulatively: 3 selects start1 through start3. It
         * only ever sets flags to true, so 0 or any value outside 1 to 4 changes nothing.
         */
        public void showStart(int num) {
            switch (num) {
                case 0:
                    break;
                case 1:
                    start1.setSelected(true);
                    break;
                case 2:
                    start1.setSelected(true);
                    start2.setSelected(true);
                    break;
                case 3:
                    start1.setSelected(true);
                    start2.setSelected(true);
                    start3.setSelected(true);
                    break;
                case 4:
                    start1.setSelected(true);
                    start2.setSelected(true);
                    start3.setSelected(true);
                    start4.setSelected(true);
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            BeginPkEvent pkEvent = new BeginPkEvent();
            EventBus.getDefault().post(pkEvent);
        }
    }
}
