/*
 * Shows one content provider's profile header above a paged collection of their videos, either as
 * a two-column grid or as a single-column list. start() packs a Provider and a style code into the
 * Intent, and onCreate builds every view before getIntentData reads those extras. When the
 * provider changes, initData resets the list and fires three independent requests: the first video
 * page, the profile details and the follow state. The load-more adapter calls getData again as the
 * end nears, sharing pg, isLoading and hasNoMore with it. Following is toggled locally, cached in
 * MemDataStore and announced through EventApi events.
 */
package com.draralio.sdk.ui.cp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.easyuse.event.EventApi;
import com.dalnotra.easyuse.memdata.MemDataStore;
import com.draralio.sdk.common.util.YLMathUtil;
import com.draralio.sdk.entity.BaseEntity;
import com.draralio.sdk.entity.CpInfo;
import com.draralio.sdk.entity.CpIsFollowEntity;
import com.draralio.sdk.entity.MediaInfo;
import com.draralio.sdk.entity.MediaList;
import com.draralio.sdk.entity.Provider;
import com.draralio.sdk.net.NSubscriber;
import com.draralio.sdk.net.request.YLFeedRequest;
import com.draralio.sdk.net.request.YLUserRequest;
import com.draralio.sdk.report.UserEvent;
import com.draralio.sdk.report.UserPage;
import com.draralio.sdk.report.YLReport;
import com.draralio.sdk.ui.R;
import com.draralio.sdk.ui.configs.FeedConfig;
import com.draralio.sdk.ui.configs.YLUIConfig;
import com.draralio.sdk.ui.event.FollowEvent;
import com.draralio.sdk.ui.event.FollowListEvent;
import com.draralio.sdk.ui.littlevideo.LittleVideoActivity;
import com.draralio.sdk.uibase.ui.BaseActivity;
import com.draralio.sdk.uibase.ui.adapter.HeaderAndFooterAdapter;
import com.draralio.sdk.uibase.ui.adapter.LoadMoreAdapter;
import com.draralio.sdk.uibase.ui.adapter.LoadMoreView;
import com.draralio.sdk.uibase.ui.adapter.MultiAdapter;
import com.draralio.sdk.uibase.ui.adapter.viewholder.OnCreateHolderListener;
import com.dalnotra.easyuse.image.ImageLoader;
import com.dalnotra.easyuse.util.ScreenUtils;
import com.draralio.sdk.user.YLUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CpDetailActivity extends BaseActivity {
    /**
     * Current provider. getIntentData replaces it when the id changes, and getCpInfo replaces it
     * again with the server's fuller copy.
     */
    public Provider provider;
    public RecyclerView recyclerView;
    public GridLayoutManager manager;
    /**
     * Backing data shared with the MultiAdapter through adapter.set(list). Because the header sits
     * at adapter position 0, adapter position p maps to list index p - 1.
     */
    public ArrayList<MediaInfo> list = new ArrayList<>();
    public LoadMoreAdapter mLoadMoreAdapter;
    public LoadMoreView mLoadMoreView;
    public ImageView avatar;
    public TextView cpName, desc, videoNum, followNum, followTv;
    public ImageView imgStyle;
    /**
     * Set only from the Style extra. The imgStyle toggle changes style but leaves this flag as it
     * was, so item clicks keep their original destination.
     */
    public boolean isUgc = false;
    /**
     * Registered in the MultiAdapter and kept here so getIntentData can pass it the UGC flag.
     */
    public CpVideoViewHolder holder;
    /**
     * 0 means two-column grid with column offsets; any other value means full-width rows. getType
     * reads this field, so PgcViewHolder rows appear only when it is 1.
     */
    public int style;
    /**
     * Running count of idle scroll stops, sent with each swipe report.
     */
    public int swipeNum = 0;
    public int lastPosition = 0;
    /**
     * After a position change this holds a marker, 0 after moving forward and 1 after moving back.
     * After a stop on the same position it holds that view's top in pixels.
     */
    public int lastTop = 0;
    /**
     * Set once the user toggles follow, so onDestroy posts one more FollowListEvent.
     */
    public boolean isChange = false;

    /**
     * A missing Style extra later reads as 0, which selects UGC mode.
     */
    public static void start(Context context, Provider provider, int style) {
        Intent intent = new Intent(context, CpDetailActivity.class);
        intent.putExtra("Provider", provider);
        intent.putExtra("Style", style);
        context.startActivity(intent);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent lets getIntentData read the new extras. Data reloads only if the
        // provider id differs from the current one.
        setIntent(intent);
        getIntentData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from Lollipop on, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.BLACK);
        }
        setContentView(R.layout.yl_activity_cpdetail);
        // initView must run first, because getIntentData uses holder, imgStyle, manager and
        // mLoadMoreAdapter, which are all created there.
        initView();
        getIntentData();

    }

    private void getIntentData() {
        Intent intent = getIntent();
        // A local variable so the incoming provider can be compared with the field before
        // replacing it.
        Provider provider = null;
        if (intent != null) {
            provider = (Provider) intent.getSerializableExtra("Provider");
            style = intent.getIntExtra("Style", 0);
        }
        if (style == 0) {
            isUgc = true;
        } else {
            isUgc = false;
        }
        holder.setUgc(isUgc);
        updateStyle(style);
        // Reloads on the first call (field still null) or when the new id differs. Example: the
        // same provider re-sent with another style only restyles and keeps the loaded list. If
        // both the extra and the field are null, nothing loads.
        if (this.provider == null || (provider != null && !provider.getId().equals(this.provider.getId()))) {
            this.provider = provider;
            initData();
        }
    }

    private void initData() {
        if (provider != null) {
            ImageLoader.load(provider.getAvatar(), avatar);
            cpName.setText(provider.getName());
            // The list and page are reset before fetching, so a new provider's videos start at
            // page 1 with no stale rows on screen.
            list.clear();
            pg = 1;
            mLoadMoreAdapter.notifyDataSetChanged();
            getData();
            getCpInfo();
            checkFollow();
        }

    }

    private void getCpInfo() {
        YLFeedRequest.instance().getCpInfo(provider.getId(), new NSubscriber<CpInfo>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(CpInfo cpInfo) {
                super.onNext(cpInfo);
                // A response without data leaves the header as it was. An empty aword falls back
                // to a fixed placeholder line, and counts are formatted by
                // YLMathUtil.toRoundString.
                if (cpInfo.getData() != null) {
                    provider = cpInfo.getData();
                    desc.setText(provider.getAword());
                    if (TextUtils.isEmpty(provider.getAword())) {
                        desc.setText("这个人很懒，什么都没有留下");
                    }
                    followNum.setText(YLMathUtil.toRoundString(provider.getFans()));
                    videoNum.setText(YLMathUtil.toRoundString(provider.getVideos()));
                }
            }
        });
    }
    /**
     * Next page to request, starting at 1 and advanced only after a successful response.
     */
    public int pg = 1;
    /**
     * Guards against overlapping requests, since preloading can trigger getData repeatedly while
     * scrolling.
     */
    public boolean isLoading = false;
    /**
     * Read by the load-more listener's hasMoreData.
     */
    public boolean hasNoMore = false;

    public void getData() {
        if (isLoading)
            return;
        isLoading = true;
        // A first-page load clears the end-of-list flag, so paging works again for a newly opened
        // provider.
        if (pg == 1) {
            hasNoMore = false;
        }
        YLFeedRequest.instance().getCpVideos(provider.getId(), pg, new NSubscriber<MediaList>() {
            @Override
            public void onError(Throwable e) {
                // pg is left unchanged, so the next load-more trigger retries the same page once
                // isLoading is cleared.
                e.printStackTrace();
                isLoading = false;
                mLoadMoreView.show(LoadMoreView.Type.NODATA);
            }

            @Override
            public void onNext(MediaList ylListRes) {
                super.onNext(ylListRes);
                // The +1 skips the header row. Example: with 20 items already shown, a new page of
                // 20 is inserted at adapter positions 21 through 40.
                int morePostion = list.size() + 1;
                list.addAll(ylListRes.getData());
                mLoadMoreAdapter.notifyItemRangeInserted(morePostion, ylListRes.getData().size());

                isLoading = false;
                pg++;

                // A page with fewer than 20 items is treated as the last one. For example, 13
                // items sets hasNoMore; a full page of 20 keeps paging until a shorter page
                // arrives.
                if (ylListRes.getData().size() < 20) {
                    hasNoMore = true;
                    mLoadMoreView.show(LoadMoreView.Type.NODATA);
                }
            }
        });
    }

    private void initView() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        recyclerView = findViewById(R.id.recycle_view);
        manager = new GridLayoutManager(this, 2);
        // The header (position 0) and any position past the last item (the footer) span both
        // columns; each video takes one column. updateStyle replaces this lookup during
        // getIntentData.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 2;
                }
                if (position > list.size()) {
                    return 2;
                }
                return 1;
            }
        });

        findViewById(R.id.title_head).setBackgroundColor(ContextCompat.getColor(this, YLUIConfig.getInstance().getCpHeadBackColor()));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Direction is decided once scrolling stops, by comparing the last visible
                // position with the one from the previous stop.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = manager.findLastVisibleItemPosition();
                    swipeNum++;
                    UserEvent event = UserEvent.SWIPE_NEXT;
                    if (position > lastPosition) {
                        event = UserEvent.SWIPE_NEXT;
                        lastTop = 0;
                    } else if (position < lastPosition) {
                        event = UserEvent.SWIPE_PRE;
                        lastTop = 1;
                    } else {
                        // Same position as before: the direction comes from that view's top edge.
                        // If the top grew, the content moved down, which counts as SWIPE_PRE.
                        // Example: lastTop -80, new top -20 gives SWIPE_PRE, and lastTop becomes
                        // -20.
                        View view = manager.findViewByPosition(position);
                        // The view may not be laid out. Then nothing is reported and lastPosition
                        // stays, though swipeNum has already been incremented.
                        if (view == null) {
                            return;
                        }
                        int top = view.getTop();
                        if (top > lastTop) {
                            event = UserEvent.SWIPE_PRE;
                        } else {
                            event = UserEvent.SWIPE_NEXT;
                        }

                        // A lastTop of 0, either initially or after a forward move, always reports
                        // SWIPE_NEXT.
                        if (lastTop == 0) {
                            event = UserEvent.SWIPE_NEXT;
                        }
                        lastTop = top;
                    }
                    lastPosition = position;
                    YLReport.instance().reportUserEvent(UserPage.CP, event, "", provider.getId(), "", swipeNum);
                }
            }
        });
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Offsets apply only in grid mode. The header at 0 gets none. Odd positions fall
                // in the left column because the header spans both: 15dp outside and 5dp inside,
                // mirrored for even positions, plus a 10dp bottom gap.
                if (style == 0) {
                    int postion = parent.getChildAdapterPosition(view);
                    if (postion > 0) {
                        if (postion % 2 != 0) {
                            outRect.left = ScreenUtils.dp2px(view.getContext(), 15);
                            outRect.right = ScreenUtils.dp2px(view.getContext(), 5);
                        } else {
                            outRect.left = ScreenUtils.dp2px(view.getContext(), 5);
                            outRect.right = ScreenUtils.dp2px(view.getContext(), 15);
                        }
                        outRect.bottom = ScreenUtils.dp2px(view.getContext(), 10);
                    }
                }
            }
        });
        recyclerView.setLayoutManager(manager);
        MultiAdapter adapter = new MultiAdapter();

        holder = new CpVideoViewHolder();
        adapter.register(holder);
        adapter.set(list);

        adapter.setOnItemClickListener(new MultiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Position 0 is the header, so item rows use index position - 1.
                if (position > 0) {
                    YLReport.instance().reportUserEvent(UserPage.CP, UserEvent.CLICK_PLAYER, "", provider.getId(), list.get(position - 1).getVideo_id(), 0);
                    // UGC mode opens LittleVideoActivity with the whole list, the current page
                    // counter, the tapped index, this class's simple name and the provider id.
                    // Other modes hand the single item to FeedConfig.jump.
                    if (isUgc) {
                        ArrayList<MediaInfo> data = new ArrayList<>();
                        MediaInfo info = list.get(position - 1);
                        info.setReferpage("cpdetailpage");
                        data.add(info);
                        LittleVideoActivity.start(view.getContext(), list, pg, position - 1, CpDetailActivity.class.getSimpleName(),provider.getId());
                    } else {
                        MediaInfo info = list.get(position - 1);
                        info.setReferpage("cpdetailpage");
                        FeedConfig.jump(CpDetailActivity.this, info);
                    }
                }
            }
        });


        adapter.setOnCreateHolderListener(new OnCreateHolderListener() {
            @Override
            public int getType(int position) {
                // Every position gets type 100 when style is 1. That type is built as a
                // PgcViewHolder, and onCreateHolder returns null for any other type.
                if (style == 1) {
                    return 100;
                }
                return -99;
            }

            @Override
            public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int type) {
                if (type == 100) {
                    return PgcViewHolder.createViewHolder(parent);
                }
                return null;
            }

            @Override
            public boolean onBindHolder(int type, RecyclerView.ViewHolder holder, Object o) {
                // Binds PgcViewHolder rows here and returns true for them. Any other holder
                // returns false.
                if (holder instanceof PgcViewHolder) {
                    ((PgcViewHolder) holder).bindData((MediaInfo) o);
                    return true;
                }
                return false;
            }
        });
        // Adapters nest as MultiAdapter inside HeaderAndFooterAdapter (header at position 0)
        // inside LoadMoreAdapter (footer). The outer one is attached to the RecyclerView, so
        // notifications elsewhere go to mLoadMoreAdapter.
        HeaderAndFooterAdapter headerAndFooterAdapter = new HeaderAndFooterAdapter(adapter);
        headerAndFooterAdapter.addHeaderView(getHeadView());

        mLoadMoreView = new LoadMoreView(this);
        mLoadMoreAdapter = new LoadMoreAdapter(headerAndFooterAdapter, mLoadMoreView);
        // 剩余4条时开始加载更多
        mLoadMoreAdapter.setPreLoadNum(4);
        mLoadMoreAdapter.setOnLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();

            }

            @Override
            public boolean noData() {
                // An empty list reports no data.
                return list.size() <= 0;
            }

            @Override
            public void load(int status) {
                // Status 1 shows loading, 2 shows the no-data footer, 3 hides the footer; other
                // codes are ignored.
                switch (status) {
                    case 1:
                        mLoadMoreView.show(LoadMoreView.Type.LOADING);
                        break;
                    case 2:
                        mLoadMoreView.show(LoadMoreView.Type.NODATA);
                        break;
                    case 3:
                        mLoadMoreView.dismiss();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public boolean hasMoreData() {
                return !hasNoMore;
            }

        });
        recyclerView.setAdapter(mLoadMoreAdapter);
        recyclerView.setBackgroundColor(ContextCompat.getColor(this, YLUIConfig.getInstance().getCpContentColor()));
    }

    /**
     * Assigns the header widget fields that initData, getCpInfo and updateFollow write to later.
     * It runs from initView, before any of them.
     */
    private View getHeadView() {
        View headView = View.inflate(this, R.layout.yl_cpdetail_head, null);
        headView.setBackgroundColor(ContextCompat.getColor(this, YLUIConfig.getInstance().getCpHeadBackColor()));
        headView.findViewById(R.id.video_head).setBackgroundColor(ContextCompat.getColor(this, YLUIConfig.getInstance().getCpContentColor()));
        avatar = headView.findViewById(R.id.iv_header);
        cpName = headView.findViewById(R.id.nick_name);
        cpName.setTextColor(ContextCompat.getColor(this, YLUIConfig.getInstance().getCpAuthorColor()));
        imgStyle = headView.findViewById(R.id.im_list_style);
        desc = headView.findViewById(R.id.desc);
        desc.setTextColor(ContextCompat.getColor(this, YLUIConfig.getInstance().getCpDescColor()));
        videoNum = headView.findViewById(R.id.num_video);
        followNum = headView.findViewById(R.id.num_follow);
        followTv = headView.findViewById(R.id.tv_follow);
        // The follow button appears only for a logged-in user with follow display enabled in
        // FeedConfig.
        if (YLUser.getInstance().isLogin() && FeedConfig.getInstance().getFollowShow()) {
            followTv.setVisibility(View.VISIBLE);
        } else {
            followTv.setVisibility(View.GONE);
        }
        followTv.setOnClickListener(new View.OnClickListener() {
            // Starts at 0, so the first click always passes the 1000 ms check.
            private long lastTime;

            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastTime > 1000) {
                    // followCp reads isFollowd before the toggle below, so it sends an unfollow
                    // when currently followed. The local state then flips right away, without
                    // waiting for the response, and is cached by id for checkFollow's logged-out
                    // path.
                    followCp(provider);
                    lastTime = System.currentTimeMillis();
                    provider.setFollowd(!provider.isFollowd());
                    updateFollow(provider);
                    MemDataStore.getInstance().put(provider.getId(),provider);
                    FollowEvent event = new FollowEvent();
                    event.setProvider(provider);
                    isChange = true;
                    EventApi.post(event);
                    FollowListEvent followListEvent = new FollowListEvent();
                    EventApi.post(followListEvent);
                }
            }
        });
        imgStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches between 0 and 1; any other starting value goes to 0.
                if (style == 0) {
                    style = 1;
                } else {
                    style = 0;
                }
                updateStyle(style);
            }
        });
        TextView follewText = headView.findViewById(R.id.tv_follow_text);
        follewText.setTextColor(ContextCompat.getColor(this, YLUIConfig.getInstance().getCpAuthorColor()));
        headView.findViewById(R.id.tv_follow_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        TextView videoContainner = headView.findViewById(R.id.video_container_title);
        videoContainner.setTextColor(ContextCompat.getColor(this, YLUIConfig.getInstance().getCpAuthorColor()));
        followNum.setTextColor(ContextCompat.getColor(this, YLUIConfig.getInstance().getCpAuthorColor()));
        followNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return headView;
    }

    /**
     * The parameter shadows the field, though both hold the same value at each call.
     * notifyDataSetChanged makes rows re-query spans, view types from getType and item offsets,
     * all of which depend on style.
     */
    private void updateStyle(int style) {
        if (style == 0) {
            imgStyle.setImageResource(R.drawable.yl_icon_ugc_style);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position == 0) {
                        return 2;
                    }
                    if (position > list.size()) {
                        return 2;
                    }
                    return 1;
                }
            });
        } else {
            imgStyle.setImageResource(R.drawable.yl_icon_pgc_style);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 2;
                }
            });
        }
        mLoadMoreAdapter.notifyDataSetChanged();
    }

    private void updateFollow(Provider provider) {
        // Two visual states, followed and not followed, each with its own text, colour and
        // background.
        if (provider.isFollowd()) {
            followTv.setText("已关注");
            followTv.setTextColor(followTv.getContext().getResources().getColor(R.color.yl_color_9));
            followTv.setBackgroundResource(R.drawable.yl_ui_bg_cp_followed);
        } else {
            followTv.setText("+ 关注");
            followTv.setTextColor(followTv.getContext().getResources().getColor(R.color.yl_FF5698F5));
            followTv.setBackgroundResource(R.drawable.yl_ui_bg_cp_follow);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts a refresh event on exit only if follow was toggled here.
        if (isChange) {
            EventApi.post(new FollowListEvent());
        }
    }

    public void checkFollow() {
        // When logged out, follow state comes from the MemDataStore entry for this id. A missing
        // or non-Provider entry counts as not followed.
        if (!YLUser.getInstance().isLogin()) {
            Object cached = MemDataStore.getInstance().get(provider.getId());
            provider.setFollowd(cached instanceof Provider && ((Provider) cached).isFollowd());
            updateFollow(provider);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("ids", provider.getId());
        params.put("user_hash", YLUser.getInstance().getUserHash());
        YLUserRequest.instance().checkFollow(params, new NSubscriber<CpIsFollowEntity>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(CpIsFollowEntity cpFollowEntity) {
                super.onNext(cpFollowEntity);
                // Updates only on an OK response with at least one entry. The first entry's islike
                // equal to 1 means followed; otherwise the display stays as it was.
                if (cpFollowEntity.isOk() && cpFollowEntity.getData().cp.size() > 0) {
                    provider.setFollowd(cpFollowEntity.getData().cp.get(0).islike == 1);
                    updateFollow(provider);
                }

            }
        });
    }

    /**
     * 关注/取消关注cp
     *
     * @param provider
     */
    public void followCp(final Provider provider) {
        // Logged-out users send no request; the caller's local toggle still happens.
        if (!YLUser.getInstance().isLogin()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // is_del is 1 to unfollow a followed provider and 0 to follow, sent as a string.
        int is_del = 0;
        if (provider.isFollowd()) {
            is_del = 1;
        }
        params.put("id", provider.getId());
        params.put("is_del", is_del + "");
        params.put("user_hash", YLUser.getInstance().getUserHash());
        // The response is passed only to the base subscriber, and errors are only printed, so the
        // already-flipped local state stays as is.
        YLUserRequest.instance().followCp(params, new NSubscriber<BaseEntity>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(BaseEntity baseResponse) {
                super.onNext(baseResponse);
            }
        });
    }
}
