/*
 * A withdrawal screen that shows the user's coin balance and up to three withdrawal amounts, then
 * checks the chosen amount before sending the user to bank binding or to the withdraw request.
 * onCreateView builds the views and strings, and onActivityCreated starts a chain of loads: the
 * withdraw list first, then the user's bank info while bankBindRequired holds. Balances, the
 * coin-to-money ratio and the chosen item live in static MGCSharedModel fields that other screens
 * also read. Every network callback either moves the chain on, or dismisses the current
 * loadingDialog and offers a retry that finishes the activity when declined.
 */
package com.vallavan.lib.leto.mgc;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.vallavan.lib.leto.LetoEvents;
import com.vallavan.lib.leto.MgcAccountManager;
import com.vallavan.lib.leto.api.constant.Constant;
import com.vallavan.lib.leto.mgc.bean.GetUserCoinResultBean;
import com.vallavan.lib.leto.mgc.bean.WithdrawItem;
import com.vallavan.lib.leto.mgc.bean.WithdrawListResultBean;
import com.vallavan.lib.leto.mgc.bean.BankBean;
import com.vallavan.lib.leto.mgc.bean.MemberBankBean;
import com.vallavan.lib.leto.mgc.bean.UserBankInfoBean;
import com.vallavan.lib.leto.mgc.bean.WithdrawResultBean;
import com.vallavan.lib.leto.mgc.model.MGCSharedModel;
import com.vallavan.lib.leto.mgc.util.MGCApiUtil;
import com.vallavan.lib.leto.widget.ClickGuard;
import com.vallavan.lib.leto.widget.LoadingDialog;
import com.pelnefen.game.base.dialog.GeneralDialog;
import com.pelnefen.game.base.bean.LoginErrorMsg;
import com.pelnefen.game.base.bean.LoginResultBean;
import com.pelnefen.game.base.http.HttpCallbackDecode;
import com.pelnefen.game.base.listener.ILoginListener;
import com.pelnefen.game.base.listener.SyncUserInfoListener;
import com.pelnefen.game.base.login.LoginManager;
import com.pelnefen.game.base.login.MgcLoginListener;
import com.pelnefen.game.base.login.LoginDialogHelper;
import com.pelnefen.game.base.util.MResource;
import com.dalnotra.easyuse.util.MarketUtils;
import com.dalnotra.easyuse.util.ToastUtils;

import java.util.Arrays;
import java.util.List;

public class WithdrawFragmentV2 extends Fragment {
    /**
     * Holds the built-in login dialog so a second startLogin call can dismiss the previous one
     * before showing a new one.
     */
    private Dialog dialog;
    /**
     * The spinner for whichever load is running; each load that shows a spinner replaces it, so
     * only the latest one is dismissed.
     */
    private LoadingDialog loadingDialog;
    /**
     * Login info captured just before a temp account is sent to log in, so the account can be
     * restored if the user picks the other mobile in the suggest_action dialog.
     */
    private LoginResultBean loginInfo;

    @Keep
    public static WithdrawFragmentV2 create() {
        return new WithdrawFragmentV2();
    }

    /**
     * A null withdrawList means nothing has loaded yet, so the full chain starts. Otherwise the
     * cached list is shown again and only the bank info is fetched if it is still missing.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (withdrawList == null) {
            (loadingDialog = new LoadingDialog(getContext())).show(loadingText);
            loadWithdrawList();
        } else {
            showWithdrawPoints();
            if (userBankInfo == null) {
                (loadingDialog = new LoadingDialog(getContext())).show(loadingText);
                loadUserBankInfo();
            } else {
                updateBankInfoText();
            }
        }
    }

    /**
     * Reads the market channel once per creation; no other shown method reads channelId.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        channelId = MarketUtils.getChannel();
    }

    /**
     * Inflates the layout and looks up views and strings by resource name through MResource
     * instead of generated R fields. pointViews, pointCoinViews and pointMoneyViews must stay in
     * the same order, because index i in each one matches point i of the withdraw list.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Context context = getContext();
        rootView = inflater.inflate(MResource.getIdByName(context, "R.layout.leto_mgc_withdraw_fragment_v2"), container, false);

        withdrawButton = (Button)rootView.findViewById(MResource.getIdByName(context, "R.id.leto_withdraw"));
        bankInfoText = (TextView)rootView.findViewById(MResource.getIdByName(context, "R.id.leto_bank_info"));
        bindText = (TextView)rootView.findViewById(MResource.getIdByName(context, "R.id.leto_bind"));
        historyText = (TextView)rootView.findViewById(MResource.getIdByName(context, "R.id.leto_history"));
        coinText = (TextView)rootView.findViewById(MResource.getIdByName(context, "R.id.leto_coin"));
        todayCoinText = (TextView)rootView.findViewById(MResource.getIdByName(context, "R.id.leto_today_coin"));
        historyCoinText = (TextView)rootView.findViewById(MResource.getIdByName(context, "R.id.leto_history_coin"));
        moneyText = (TextView)rootView.findViewById(MResource.getIdByName(context, "R.id.leto_money"));
        hintText = (TextView)rootView.findViewById(MResource.getIdByName(context, "R.id.leto_hint"));
        hintLabelText = (TextView)rootView.findViewById(MResource.getIdByName(context, "R.id.leto_hint_label"));
        amountTitleText = (TextView)rootView.findViewById(MResource.getIdByName(context, "R.id.leto_amount_title"));
        // Exactly three slots exist, and showWithdrawPoints caps its loops at 3 to match.
        pointViews = Arrays.asList(
                rootView.findViewById(MResource.getIdByName(context, "R.id.leto_withdraw_point_1")),
                rootView.findViewById(MResource.getIdByName(context, "R.id.leto_withdraw_point_2")),
                rootView.findViewById(MResource.getIdByName(context, "R.id.leto_withdraw_point_3")));
        pointCoinViews = Arrays.asList(
                (TextView)rootView.findViewById(MResource.getIdByName(context, "R.id.leto_withdraw_coin_1")),
                (TextView)rootView.findViewById(MResource.getIdByName(context, "R.id.leto_withdraw_coin_2")),
                (TextView)rootView.findViewById(MResource.getIdByName(context, "R.id.leto_withdraw_coin_3")));
        pointMoneyViews = Arrays.asList(
                (TextView)rootView.findViewById(MResource.getIdByName(context, "R.id.leto_withdraw_money_1")),
                (TextView)rootView.findViewById(MResource.getIdByName(context, "R.id.leto_withdraw_money_2")),
                (TextView)rootView.findViewById(MResource.getIdByName(context, "R.id.leto_withdraw_money_3")));

        // Strings are read here while a Context exists, so callbacks that fire later can build
        // dialogs without looking up resources again.
        loadingText = context.getString(MResource.getIdByName(context, "R.string.leto_loading"));
        failedBankInfoText = context.getString(MResource.getIdByName(context, "R.string.leto_mgc_failed_get_bank_info"));
        failedWithdrawListText = context.getString(MResource.getIdByName(context, "R.string.leto_mgc_failed_get_withdraw_list"));
        approximateText = context.getString(MResource.getIdByName(context, "R.string.leto_mgc_approximate"));
        dollarText = context.getString(MResource.getIdByName(context, "R.string.leto_mgc_dollar"));
        coinUnitText = context.getString(MResource.getIdByName(context, "R.string.leto_coin"));
        signInFailedText = context.getString(MResource.getIdByName(context, "R.string.leto_mgc_withdraw_sign_in_failed"));
        noItemSelectedText = context.getString(MResource.getIdByName(context, "R.string.leto_mgc_no_withdraw_item_selected"));
        useOldMobileText = context.getString(MResource.getIdByName(context, "R.string.leto_mgc_withdraw_use_old_mobile"));
        continueText = context.getString(MResource.getIdByName(context, "R.string.leto_mgc_continue"));
        useNewMobileText = context.getString(MResource.getIdByName(context, "R.string.leto_mgc_use_new_mobile"));
        failedUserCoinText = context.getString(MResource.getIdByName(context, "R.string.leto_mgc_failed_get_user_coin"));
        // Must run before any load finishes, because onWithdrawListLoaded and validateAndWithdraw
        // branch on these flags.
        setRequirementFlags();

        withdrawButton.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                validateAndWithdraw();
                return true;
            }
        });

        // Each slot stores its own index as a tag, and the listener reads it back, so
        // selectPoint(i) always matches the slot that was tapped.
        for (int i = 0; i < pointViews.size(); ++i) {
            final View pointView = pointViews.get(i);
            pointView.setTag(i);
            pointView.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
                @Override
                public boolean onClicked() {
                    selectPoint((int)pointView.getTag());
                    return true;
                }
            });
        }
        bindText.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                BankAccountActivity.start(getActivity());
                return true;
            }
        });
        historyText.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                WithdrawHistoryActivity.start(getActivity());
                return true;
            }
        });

        return rootView;
    }

    /**
     * Fills the texts from the cached shared values right away, then asks the server for fresh
     * coin and bank data. A failed coin request is ignored on purpose, leaving the cached numbers
     * on screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshCoinTexts();
        Context context = getContext();

        MGCApiUtil.getUserCoin(context, new HttpCallbackDecode<GetUserCoinResultBean>(
                context, null) {
            @Override
            public void onDataSuccess(GetUserCoinResultBean data) {
                // Reads MGCSharedModel again rather than the returned bean, so it shows whatever
                // the shared model holds after the request.
                refreshCoinTexts();
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });

        MGCApiUtil.getUserBankInfo(context, new HttpCallbackDecode<UserBankInfoBean>(
                context, null) {
            @Override
            public void onDataSuccess(UserBankInfoBean data) {
                // A null result keeps the earlier userBankInfo, so the bank text never goes blank
                // on resume.
                if (data != null) {
                    userBankInfo = data;
                    updateBankInfoText();
                }
            }
        });
    }

    /**
     * Money is coins divided by coinRmbRatio in float, shown to two decimals: 2550 coins at a
     * ratio of 100 show the approximate prefix, then 25.50, then the currency text.
     */
    private void refreshCoinTexts() {
        coinText.setText(String.format("%d%s", MGCSharedModel.myCoin, coinUnitText));
        moneyText.setText(String.format("%s%.02f%s", approximateText, (float)MGCSharedModel.myCoin / MGCSharedModel.coinRmbRatio, dollarText));
        todayCoinText.setText(String.format("%d%s", MGCSharedModel.todayCoin, coinUnitText));
        historyCoinText.setText(String.format("%d%s", MGCSharedModel.historyCoin, coinUnitText));
    }

    /**
     * Stays null until the first successful list load; validateAndWithdraw returns early while it
     * is null.
     */
    private WithdrawListResultBean withdrawList;
    private UserBankInfoBean userBankInfo;
    private String channelId;
    private TextView coinText, todayCoinText, historyCoinText, moneyText, hintText, hintLabelText, amountTitleText, bindText, historyText, bankInfoText;
    private View rootView;
    private Button withdrawButton;
    private List<View> pointViews;
    private List<TextView> pointCoinViews;
    private List<TextView> pointMoneyViews;
    /**
     * Set by validateAndWithdraw to the first point marked selected, or left null when none is.
     */
    private WithdrawItem selectedItem;

    /**
     * Both flags are set to true in setRequirementFlags. With that setting, a bank-info load
     * always follows the list load, and a valid withdraw opens BankAccountActivity.
     */
    private boolean bankBindRequired;
    private boolean tempAccountCheck;
    private String failedBankInfoText;
    private String failedWithdrawListText;
    private String approximateText;
    private String dollarText;
    private String coinUnitText;
    private String loadingText;
    private String signInFailedText;
    private String noItemSelectedText;
    private String useOldMobileText;
    private String continueText;
    private String useNewMobileText;
    private String failedUserCoinText;

    /**
     * Runs the checks in a fixed order: a list must be loaded, a point must be selected, a temp
     * account must log in first, and the balance must cover the price. Only then is the item
     * stored in MGCSharedModel.withdrawItem. After a login or a coin reload the method is called
     * again, so every check runs again from the start.
     */
    private void validateAndWithdraw() {
        if (withdrawList == null) {
            return;
        }
        selectedItem = null;
        // Takes the first point marked selected. selectPoint clears all marks before setting one,
        // so at most one is expected.
        for (WithdrawItem item : withdrawList.getPoints()) {
            if (item.isSelected()) {
                selectedItem = item;
                break;
            }
        }
        Context context = getContext();
        if (selectedItem == null) {
            new GeneralDialog(context, "", noItemSelectedText, 0).show();
            return;
        }
        String userId = LoginManager.getUserId(context);
        // A temp account cannot withdraw yet. The current login info is saved before login starts,
        // so the suggest_action dialog can bring it back.
        if (tempAccountCheck && LoginManager.isTempAccount(userId)) {
            loginInfo = LoginManager.getUserLoginInfo(context);
            startLogin();
        } else {
            // The price is in money units and is turned into coins: a price of 10 at a ratio of
            // 100 needs 1000 coins, so a balance of 800 gets the not-enough-coin dialog.
            double requiredCoin = selectedItem.getPrice() * MGCSharedModel.coinRmbRatio;
            if (MGCSharedModel.myCoin < requiredCoin) {
                new GeneralDialog(context, "", context.getString(MResource.getIdByName(context, "R.string.leto_mgc_not_enough_coin")), 0).show();
            } else {
                MGCSharedModel.withdrawItem = selectedItem;
                if (!bankBindRequired) {
                    doWithdraw();
                } else {
                    BankAccountActivity.start(context);
                }
            }
        }
    }

    /**
     * Fetches bank info. Both a request failure and a null result, through onUserBankInfoLoaded,
     * lead to the same retry dialog.
     */
    private void loadUserBankInfo() {
        Context context = getContext();
        MGCApiUtil.getUserBankInfo(context, new HttpCallbackDecode<UserBankInfoBean>(
                context, null) {

            @Override
            public void onDataSuccess(UserBankInfoBean data) {
                onUserBankInfoLoaded(data);
            }
            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                showBankInfoRetry();
            }
        });
    }

    /**
     * On success, shows the points again before the bank text. showWithdrawPoints calls
     * selectPoint(0), so the first point becomes the selection again. The spinner is dismissed
     * only on this branch, because showBankInfoRetry dismisses it itself.
     */
    private void onUserBankInfoLoaded(UserBankInfoBean data) {
        if (data != null)  {
            userBankInfo = data;
            showWithdrawPoints();
            updateBankInfoText();
            if (loadingDialog != null) loadingDialog.dismiss();
        } else {
            showBankInfoRetry();
        }
    }

    /**
     * Needs userBankInfo to be non-null. The text changes only when the member has a bank record
     * and its bank code matches a known bank; otherwise the layout's default text stays.
     */
    private void updateBankInfoText() {
        MemberBankBean bankInfo = userBankInfo.getMem_bank();
        if (bankInfo != null) {
            BankBean bank = userBankInfo.getBankByCode(bankInfo.getBank_code());
            if (bank != null) {
                bankInfoText.setText(String.format("%s %s", bank.getBank_name(), bankInfo.getBank_account()));
                // Once a bank account is shown, the bind label changes to a view label; its click
                // still opens BankAccountActivity.
                bindText.setText("查看");
            }
        }
    }

    /**
     * Dismisses the spinner before the context check, so a detached fragment is not left with a
     * spinner on screen. The positive button starts a new spinner and load; any other button
     * closes the host activity.
     */
    private void showBankInfoRetry() {
        Context context = getContext();
        if (loadingDialog != null) loadingDialog.dismiss();
        if (context == null) {
            return;
        }
        new GeneralDialog(context, "", failedBankInfoText, 0, true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    (loadingDialog = new LoadingDialog(getContext())).show(loadingText);
                    loadUserBankInfo();
                } else if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }).show();
    }

    /**
     * Sends MGCSharedModel.withdrawItem, not selectedItem, so the shared item must already be set,
     * as validateAndWithdraw does before calling it.
     */
    private void doWithdraw() {
        Context context = getContext();
        MGCApiUtil.withdraw(context, MGCSharedModel.withdrawItem.getPoint_id(), new HttpCallbackDecode<WithdrawResultBean>(
                context, null) {
            @Override
            public void onDataSuccess(WithdrawResultBean res) {
                onWithdrawSubmitted(res);
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                // Shows the server's message; showSubmitError falls back to a generic string when
                // the message is empty.
                showSubmitError(msg);
            }
        });
    }

    /**
     * The result body is not read. Any press on the confirmation dialog finishes the host
     * activity, leaving the withdraw screen.
     */
    private void onWithdrawSubmitted(WithdrawResultBean res) {
        if (loadingDialog != null) loadingDialog.dismiss();
        new GeneralDialog(
                getContext(), "",
                getActivity().getString(MResource.getIdByName(getActivity(), "R.string.leto_mgc_withdraw_request_submitted")), 0, false,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getActivity().finish();
                    }
                }).show();
    }

    /**
     * Uses the host app's custom login when third-party login is on and a login callback is
     * registered; otherwise it uses the built-in login dialog. Both paths react the same way:
     * suggest_action 2 opens a choice dialog, and any other value runs validateAndWithdraw again.
     */
    private void startLogin() {
        final Context context = getContext();
        if (MGCSharedModel.thirdLoginEnabled && LetoEvents.getLoginCallBack() != null) {
            LetoEvents.showCustomLogin(context, new ILoginListener() {
                @Override
                public void onLoginSuccess(String userId, String userName, boolean userSexIsMale) {
                    // The account from the custom login is synced to this platform before the
                    // result is checked; a failed sync or a cancelled login does nothing.
                    MgcAccountManager.syncAccount(context, userId, userName, userSexIsMale, new SyncUserInfoListener() {
                        @Override
                        public void onSuccess(LoginResultBean resultBean) {
                            // The OK button is relabeled with the new-mobile text. It restores the
                            // saved loginInfo and starts login again. The cancel button, relabeled
                            // to continue, reloads coins and then runs validateAndWithdraw again.
                            if (resultBean.getSuggest_action() == 2) {
                                GeneralDialog confirm = new GeneralDialog(context, "", useOldMobileText, 0, true, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            LoginManager.saveLoginInfo(context, loginInfo);
                                            startLogin();
                                        } else {
                                            (loadingDialog = new LoadingDialog(context)).show(loadingText);
                                            loadUserCoin();
                                        }
                                    }
                                });
                                confirm.setOkButtonText(useNewMobileText);
                                confirm._cancelButton.setText(continueText);
                                confirm.show();
                            } else {
                                validateAndWithdraw();
                            }
                        }

                        @Override
                        public void onFail(String code, String msg) {

                        }
                    });
                }

                @Override
                public void onCancel() {

                }
            });

        } else {
            // Keeps a single login dialog: a still-visible one from an earlier call is closed
            // before a new one replaces it in the dialog field.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            LoginDialogHelper login = new LoginDialogHelper();
            dialog = login.showLoginDialog(context, new MgcLoginListener() {
                @Override
                public void loginError(LoginErrorMsg msg) {
                    // Login errors show only a toast, leaving the login dialog for the user to try
                    // again.
                    ToastUtils.showToast(context, msg.msg);
                }

                @Override
                public void loginSuccess(LoginResultBean resultBean) {
                    // Same handling as the custom-login branch above, so a change to one branch
                    // usually needs the same change in the other.
                    if (resultBean.getSuggest_action() == 2) {
                        GeneralDialog confirm = new GeneralDialog(context, "", useOldMobileText, 0, true, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    LoginManager.saveLoginInfo(context, loginInfo);
                                    startLogin();
                                } else {
                                    (loadingDialog = new LoadingDialog(context)).show(loadingText);
                                    loadUserCoin();
                                }
                            }
                        });
                        confirm.setOkButtonText(useNewMobileText);
                        confirm._cancelButton.setText(continueText);
                        confirm.show();
                    } else {
                        validateAndWithdraw();
                    }
                }
            });
        }
    }

    /**
     * Reloads the balance after the user chooses to continue. On failure with Constant.FAKE_DATA
     * set, it uses the bean's debug data instead of showing the retry dialog.
     */
    private void loadUserCoin() {
        Context context = getContext();
        MGCApiUtil.getUserCoin(context, new HttpCallbackDecode<GetUserCoinResultBean>(
                context, null) {
            @Override
            public void onDataSuccess(GetUserCoinResultBean data) {
                onBalanceLoaded(data);
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                if (Constant.FAKE_DATA) {
                    onUserCoinLoaded(GetUserCoinResultBean.debugFakeData());
                } else {
                    showUserCoinRetry();
                }
            }
        });
    }

    /**
     * Treats a null bean like a failed request and offers a retry.
     */
    private void onBalanceLoaded(GetUserCoinResultBean bean) {
        if (bean != null) {
            onUserCoinLoaded(bean);
        } else {
            showUserCoinRetry();
        }
    }

    /**
     * Same retry pattern as the other loaders, except it does not check for a null context before
     * building the dialog.
     */
    private void showUserCoinRetry() {
        Context context = getContext();
        if (loadingDialog != null) loadingDialog.dismiss();
        new GeneralDialog(context, "", failedUserCoinText, 0, true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    (loadingDialog = new LoadingDialog(getContext())).show(loadingText);
                    loadUserCoin();
                } else {
                    getActivity().finish();
                }
            }
        }).show();
    }

    /**
     * First step of the load chain started in onActivityCreated; the spinner shown there stays up
     * until a later step dismisses it.
     */
    private void loadWithdrawList() {
        Context context = getContext();
        MGCApiUtil.getWithdrawList(context, new HttpCallbackDecode<WithdrawListResultBean>(
                context, null) {
            @Override
            public void onDataSuccess(WithdrawListResultBean data) {
                onWithdrawListLoaded(data);
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                showWithdrawListRetry();
            }
        });
    }

    /**
     * When a bank binding is required, the spinner stays up and bank info loads next, and
     * onUserBankInfoLoaded later shows the points. Otherwise the points are shown here and the
     * spinner is dismissed.
     */
    private void onWithdrawListLoaded(WithdrawListResultBean bean) {
        if (bean != null) {
            withdrawList = bean;
            if (bankBindRequired) {
                loadUserBankInfo();
            } else {
                showWithdrawPoints();
                if (loadingDialog != null) loadingDialog.dismiss();
            }
        } else {
            showWithdrawListRetry();
        }
    }

    /**
     * Positive retries the list load with a new spinner; any other choice closes the host
     * activity.
     */
    private void showWithdrawListRetry() {
        Context context = getContext();
        if (loadingDialog != null) loadingDialog.dismiss();
        new GeneralDialog(context, "", failedWithdrawListText, 0, true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    (loadingDialog = new LoadingDialog(getContext())).show(loadingText);
                    loadWithdrawList();
                } else {
                    getActivity().finish();
                }
            }
        }).show();
    }

    /**
     * Selects the first point before drawing, so a user who taps withdraw at once still has a
     * selection; an empty list leaves nothing selected. Only the first three points get slots:
     * with 5 points, slots 0–2 are filled, and with 1 point, slots 1 and 2 are hidden.
     */
    private void showWithdrawPoints() {
        if (!withdrawList.getPoints().isEmpty()) {
            selectPoint(0);
        }
        runOnUiThread3(new Runnable() {
            @Override
            public void run() {
                hintText.setText(withdrawList.getExplain());
                int size = withdrawList.getPoints().size();
                for (int i = 0; i < Math.min(size, 3); ++i) {
                    pointViews.get(i).setVisibility(View.VISIBLE);
                    // The coin label truncates price times ratio to an int: a price of 1.5 at a
                    // ratio of 33 gives 49.5, shown as 49 after the prefix.
                    pointCoinViews.get(i).setText(String.format("约%d%s", (int)(withdrawList.getPoints().get(i).getPrice() * MGCSharedModel.coinRmbRatio), coinUnitText));
                    pointMoneyViews.get(i).setText(String.format("%.1f%s", withdrawList.getPoints().get(i).getPrice(), dollarText));
                }
                // Starts where the fill loop stopped, so only unused slots are hidden and the
                // layout keeps its spacing.
                for (int i = Math.min(size, 3); i < 3; ++i) {
                    pointViews.get(i).setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Fixed to true here. Changing either flag changes the load chain in onWithdrawListLoaded and
     * the branches in validateAndWithdraw.
     */
    private void setRequirementFlags() {
        bankBindRequired = true;
        tempAccountCheck = true;
    }

    /**
     * Keeps three selection states matching: the data item's flag, the slot view's selected state,
     * and MGCSharedModel.withdrawItem. idx must be a valid index into both the points list and
     * pointViews, which holds three entries.
     */
    private void selectPoint(int idx) {
        for (WithdrawItem item : withdrawList.getPoints()) {
            item.setSelected(false);
        }
        withdrawList.getPoints().get(idx).setSelected(true);
        for (View v : pointViews) {
            v.setSelected(false);
        }
        pointViews.get(idx).setSelected(true);
        MGCSharedModel.withdrawItem = withdrawList.getPoints().get(idx);
    }

    /**
     * Posts to the activity's UI thread and silently drops the work when the fragment is detached,
     * so late callbacks cannot touch views without a host.
     */
    private void runOnUiThread3(Runnable run) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(run);
        }
    }

    /**
     * A null or empty server message falls back to the generic submit-failure string. The dialog
     * has no listener, so the user stays on the screen.
     */
    private void showSubmitError(final String err) {
        Context context = getContext();
        if (loadingDialog != null) loadingDialog.dismiss();
        new GeneralDialog(context, "", TextUtils.isEmpty(err) ?
                getActivity().getString(MResource.getIdByName(getActivity(), "R.string.leto_mgc_failed_submit_withdraw")) : err, 0, false, null).show();
    }

    /**
     * The bean is not read directly; refreshCoinTexts reads the shared model. validateAndWithdraw
     * then runs again, so the balance check sees the reloaded coins.
     */
    private void onUserCoinLoaded(GetUserCoinResultBean bean) {
        runOnUiThread3(new Runnable() {
            @Override
            public void run() {
                refreshCoinTexts();
                if (loadingDialog != null) loadingDialog.dismiss();
                validateAndWithdraw();
            }
        });
    }
}
