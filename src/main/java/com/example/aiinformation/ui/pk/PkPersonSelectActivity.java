/*
 * Shows a horizontal list of five fixed names for picking an opponent, and receives BeginPkEvent
 * posts on the main thread. The view fields are filled by the companion binding class, and
 * initWidget uses them at once, so binding must happen before initWidget runs. Registration with
 * the default EventBus in initWidget is paired with unregistration in onDestroy, so the bus drops
 * its reference to this activity once it is destroyed.
 */
package com.example.aiinformation.ui.pk;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.PkPersonSelectAdapter;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.PkPersonSelectBean;
import com.example.aiinformation.event.BeginPkEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PkPersonSelectActivity extends BaseActivity implements View.OnClickListener {

    // Bound by PkPersonSelectActivity_ViewBinding
    RecyclerView pkPersonRc;
    RelativeLayout back;
    RelativeLayout loadNewData;
    PkPersonSelectAdapter pkPersonSelectAdapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_pk_person_select;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        back.setOnClickListener(this);
        loadNewData.setOnClickListener(this);
        // EventBus rejects registering an object that has no @Subscribe methods, so beginPk is
        // what lets this call succeed.
        EventBus.getDefault().register(this);
        statusBar();
        initPkPersonRc();
    }

    public void initPkPersonRc() {
        // Horizontal and not reversed, so the first added entry appears at the start of the row.
        LinearLayoutManager mLinerManager = new LinearLayoutManager(PkPersonSelectActivity.this, LinearLayoutManager.HORIZONTAL, false);
        pkPersonRc.setLayoutManager(mLinerManager);
        pkPersonSelectAdapter = new PkPersonSelectAdapter();
        pkPersonSelectAdapter.add(new PkPersonSelectBean("小丸子"));
        pkPersonSelectAdapter.add(new PkPersonSelectBean("小黑子"));
        pkPersonSelectAdapter.add(new PkPersonSelectBean("小红子"));
        pkPersonSelectAdapter.add(new PkPersonSelectBean("小黄子"));
        pkPersonSelectAdapter.add(new PkPersonSelectBean("小橙子"));
        // All five entries are added before the adapter is attached, so the first layout pass
        // already sees every one of them.
        pkPersonRc.setAdapter(pkPersonSelectAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void beginPk(BeginPkEvent event) {
        Log.e("qwer", "beginPk: ");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only a click on the back view closes the screen; any other id falls through the switch with
     * no effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
