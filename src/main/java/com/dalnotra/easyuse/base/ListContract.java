/*
 * Takes a raw List, so presenters can pass rows of any item class without casts.
 */
package com.dalnotra.easyuse.base;

import java.util.List;

/**
 * View side of ListPresenter: a list screen that shows the rows and whether more can be paged in.
 */
public interface ListContract extends BaseView {

    void setData(List data);

    void setHasMore(boolean hasMore);
}
