/*
 * Lets the user trade coins for money. initUI reads the stored user's coin count and shows it next
 * to the money it can buy, which is the coin count divided by 1000 with the remainder dropped. The
 * button handler checks the entered amount against that limit before coinExchange posts it. A 200
 * reply goes to refreshData, which saves the server's new coin and money values to the stored user
 * and redraws the same figures.
 */
package com.ixvozo.aiwanzhu.box.activities.mine;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.bean.CoinExchangeBean;
import com.ixvozo.aiwanzhu.box.bean.CoinExchangeDataBean;
import com.ixvozo.aiwanzhu.box.bean.LoginDataBean;
import com.ixvozo.aiwanzhu.box.common.base.BaseActivity;
import com.ixvozo.aiwanzhu.box.common.base.MApplication;
import com.ixvozo.aiwanzhu.box.common.net.AllCallback;
import com.ixvozo.aiwanzhu.box.common.net.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ExchangeCoinActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ed_exchange_num)
    EditText edExchangeMoney;
    @BindView(R.id.tv_exchange_btn)
    TextView tvExchangeBtn;


    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_exchange_coin);
    }

    @Override
    protected void startFunction() {

    }

    @Override
    protected void initUI() {
        LoginDataBean userBean = MApplication.getInstance().getUserBean();
        // 1000 coins make one unit of money
        int exchangeMoney = Integer.parseInt(userBean.getCoin()) / 1000;
        tvCoin.setText(userBean.getCoin());
        tvMoney.setText(String.valueOf(exchangeMoney));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        imgBack.setOnClickListener(v -> finish());
        tvExchangeBtn.setOnClickListener(v -> {
            // The entered value is an amount of money, not coins, because it is compared with the
            // coin count divided by 1000.
            String moneyStr = edExchangeMoney.getText().toString();
            if (TextUtils.isEmpty(moneyStr)) {
                ToastMessage("请输入要兑换的猪猪币数量");
            } else {
                LoginDataBean userBean = MApplication.getInstance().getUserBean();
                // Recomputed from the stored user on every tap, so it reflects the last
                // refreshData.
                int exchangeMoney = Integer.parseInt(userBean.getCoin()) / 1000;
                int exchangeNum;
                try {
                    exchangeNum = Integer.parseInt(moneyStr);
                } catch (NumberFormatException e) {
                    // Not a whole number an int holds; asked for again below.
                    exchangeNum = 0;
                }
                // Example: with 2500 coins the limit is 2. Zero, or text that is not a number,
                // asks again; 3 reports too few coins; 1 or 2 is sent.
                if (exchangeNum <= 0) {
                    ToastMessage("请输入要兑换的猪猪币数量");
                } else if (exchangeNum > exchangeMoney) {
                    ToastMessage("您的金币不足");
                } else {
                    // The text is posted exactly as typed, not as the parsed number.
                    coinExchange(moneyStr);
                }
            }
        });
    }

    private void refreshData(CoinExchangeDataBean data) {
        MApplication mApp = MApplication.getInstance();
        LoginDataBean userBean = mApp.getUserBean();
        userBean.setCoin(data.getCoin());
        userBean.setMoney(data.getMoney());
        // Saved before the views are redrawn, so the next button check reads the new coin count
        // from the stored user.
        mApp.saveUserBean(userBean);
        int exchangeMoney = Integer.parseInt(userBean.getCoin()) / 1000;
        tvCoin.setText(userBean.getCoin());
        tvMoney.setText(String.valueOf(exchangeMoney));
        // Clearing the field means that the next tap without new input gets the empty-input
        // prompt.
        edExchangeMoney.setText("");
    }

    private void coinExchange(String money) {
        Map<String, String> map = new HashMap<>();
        map.put("money", money);
        HttpUtils.getInstance().post(map, "Personal/coinExchange", new AllCallback<CoinExchangeBean>(CoinExchangeBean.class) {
            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(CoinExchangeBean bean) {
                if (bean != null) {
                    // The server's message is shown for success and failure alike, but only code
                    // 200 updates the stored user.
                    ToastMessage(bean.getMessage());
                    if (200 == bean.getCode()) {
                        refreshData(bean.getData());
                    }
                }
            }
        });
    }
}
