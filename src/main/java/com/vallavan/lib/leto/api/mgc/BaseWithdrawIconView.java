/*
 * A floating withdraw badge base that takes every touch inside it, turns short taps into clicks
 * and, when enabled, longer moves into drags that can end by sliding to the nearer side of the
 * screen. On attach it registers with the default EventBus, runs bindViews once per instance and
 * requests the user's coin balance. It unregisters on detach. Coin-update events call
 * updateCoinDisplay, and get-coin events request the balance again. Subclasses supply bindViews,
 * updateCoinDisplay and getPixelHeight, and openWithdraw chooses among the exchange screen, a
 * registered third-party withdraw handler or the built-in withdraw screen.
 */
package com.vallavan.lib.leto.api.mgc;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallavan.lib.leto.LetoEvents;
import com.vallavan.lib.leto.mgc.ExchangeActivity;
import com.vallavan.lib.leto.mgc.WithdrawActivity;
import com.vallavan.lib.leto.mgc.bean.GetUserCoinResultBean;
import com.vallavan.lib.leto.mgc.model.MGCSharedModel;
import com.vallavan.lib.leto.mgc.thirdparty.IWithdraw;
import com.vallavan.lib.leto.mgc.thirdparty.WithdrawRequest;
import com.vallavan.lib.leto.mgc.util.MGCApiUtil;
import com.pelnefen.game.base.event.GetCoinEvent;
import com.pelnefen.game.base.event.UserCoinUpdatedEvent;
import com.pelnefen.game.base.http.HttpCallbackDecode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseWithdrawIconView extends FrameLayout {
    public int styleId;
    /**
     * Where ACTION_DOWN landed, in view-local coordinates. moveBy shifts the view by the offset
     * from this point, so the finger returns to roughly this local point and each later offset
     * stays a per-event delta.
     */
    public PointF touchDownPoint;
    /**
     * Set after the first bindViews so that re-attaching the same instance does not look up views
     * or add listeners again.
     */
    public boolean initialized;
    public boolean draggable = false;
    public boolean dockable = false;
    /**
     * True once a move in the current gesture passed the slop, and only while draggable. On
     * release it chooses between a click and a snap.
     */
    public boolean dragged = false;
    public float touchSlop;
    public OverScroller scroller;
    /**
     * Only left and right are read: they are fractions of screen width kept as a margin when
     * snapping, for example 0.05 on a 1080 px screen gives 54 px.
     */
    public RectF edgeRatio = new RectF();

    /**
     * Defaults to 0 and subclasses override it.
     */
    public int getPixelHeight() {
        return 0;
    }

    public BaseWithdrawIconView(@NonNull Context context) {
        super(context);
        init(context);
    }

    /**
     * Shared by all three constructors, so the slop, scroller and down point exist before any
     * touch arrives.
     */
    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new OverScroller(context);
        touchDownPoint = new PointF();
    }

    public BaseWithdrawIconView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseWithdrawIconView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Goes through performClick so that a listener set on this view runs. Style2 overrides this to
     * click its container instead.
     */
    public void click() {
        performClick();
    }

    public void setDraggable(boolean value) {
        draggable = value;
    }

    public void setDockable(boolean value) {
        dockable = value;
    }

    public int getStyleId() {
        return styleId;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    /**
     * Copies the four values into the view's own RectF, so later changes to the argument have no
     * effect here.
     */
    public void setEdgeRatio(RectF edgeRatio) {
        this.edgeRatio.set(edgeRatio);
    }

    public void loadUserCoin() {
        Context context = getContext();
        // The decoded result is cast to GetUserCoinResultBean and passed to onUserCoinLoaded
        // inside this anonymous callback.
        MGCApiUtil.getUserCoin(context, new HttpCallbackDecode(context, null) {
            @Override
            public void onDataSuccess(Object data) {
                onUserCoinLoaded((GetUserCoinResultBean) data);
            }

            public void onUserCoinLoaded(GetUserCoinResultBean data) {

            }
        });
    }

    /**
     * Delivered on the main thread because updateCoinDisplay in the subclasses writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserCoinUpdated(UserCoinUpdatedEvent event) {
        updateCoinDisplay();
    }

    public void openWithdraw() {
        Context context = getContext();
        // An exchange type of 2 takes precedence. Otherwise the third-party path is used only when
        // its flag is set and a handler is registered, and in every other case the built-in
        // withdraw screen opens.
        if (MGCSharedModel.coinExchageType == 2) {
            ExchangeActivity.start(context);
        } else {
            IWithdraw withdrawInstance = LetoEvents.getThirdpartyWithdraw();
            if (MGCSharedModel.thirdpartyWithdraw && withdrawInstance != null) {
                WithdrawRequest withdrawRequest = new WithdrawRequest(context);
                withdrawInstance.requestWithdraw(context, withdrawRequest);
            } else {
                WithdrawActivity.start(getContext());
            }
        }
    }

    public void bindViews() {

    }

    public void updateCoinDisplay() {

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
        // The subclasses' updateCoinDisplay uses the views found in bindViews, so binding happens
        // here on first attach.
        if (!initialized) {
            bindViews();
            initialized = true;
        }
        loadUserCoin();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCoinEvent(GetCoinEvent getCoinEvent) {
        loadUserCoin();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Children never see touches, and this view handles every gesture in onTouchEvent.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Always returns true so that the move, up and cancel events of the gesture keep arriving.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDownPoint.set(ev.getX(), ev.getY());
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                if (draggable) {
                    float dx = ev.getX() - touchDownPoint.x;
                    float dy = ev.getY() - touchDownPoint.y;
                    // The gesture counts as a drag if either axis or the straight-line distance
                    // exceeds the slop. With a slop of 8, dx 6 and dy 6 pass both axis checks, but
                    // the distance of about 8.49 makes it a drag.
                    if (Math.abs(dx) > touchSlop ||
                            Math.abs(dy) > touchSlop ||
                            Math.sqrt((double) (dx * dx) + dy * dy) > touchSlop) {
                        dragged = true;
                        moveBy(ev.getX(), ev.getY(), dx, dy);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            // A cancel is handled like an up, so a cancelled gesture that stayed within the slop
            // still clicks.
            case MotionEvent.ACTION_CANCEL: {
                if (!dragged) {
                    float dx = ev.getX() - touchDownPoint.x;
                    float dy = ev.getY() - touchDownPoint.y;
                    // A tap is accepted only when all three checks stay within the slop, which is
                    // the reverse of the drag test.
                    if (Math.abs(dx) <= touchSlop &&
                            Math.abs(dy) <= touchSlop &&
                            Math.sqrt((double) (dx * dx) + dy * dy) <= touchSlop) {
                        click();
                    }
                } else {
                    dragged = false;
                    if (dockable) {
                        snapToEdge();
                    }
                }
                break;
            }
            default:
                break;
        }
        return true;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public boolean isDockable() {
        return dockable;
    }

    /**
     * Only the deltas are applied, to the view's position including its translation.
     */
    private void moveBy(float x, float y, float deltaX, float deltaY) {
        setX(getX() + deltaX);
        setY(getY() + deltaY);
    }

    /**
     * The side is chosen by whether the view's left x is left of the screen's middle. On a 1080 px
     * screen with a right ratio of 0.05, a 150 px view at x 700 targets 1080 − 54 − 150 = 876, so
     * dx is 176.
     */
    public void snapToEdge() {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int x = (int) getX();
        int y = (int) getY();
        int dx;
        if (getX() < getResources().getDisplayMetrics().widthPixels / (float) 2) {
            dx = (int) (screenWidth * edgeRatio.left - getX());
        } else {
            dx = (int) (screenWidth - screenWidth * edgeRatio.right - getWidth() - getX());
        }
        // startScroll only records the animation, with y unchanged over 800 ms. invalidate causes
        // computeScroll to run each frame.
        scroller.startScroll(x, y, dx, 0, 800);
        invalidate();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.computeScrollOffset()) {
            setX(scroller.getCurrX());
            setY(scroller.getCurrY());
            invalidate();
        }
    }

    public void remove() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
