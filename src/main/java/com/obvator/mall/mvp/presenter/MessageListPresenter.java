/*
 * Pages the notices of one type into MessageListActivity, marks single notices read and clears all
 * notices of a type. Paging state is pageIndex plus refreshCount. A refresh restarts at page 1 and
 * bumps the counter, and load-more replies are dropped when their counter is stale. When the last
 * or an empty page arrives, a null entry is appended to the view's list as the load-all marker
 * row, so the list can end with a null element.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.app.NoticeModel;
import com.obvator.mall.mvp.model.entity.shop.IdRequest;
import com.obvator.mall.mvp.model.entity.user.NoticeTypeRequest;
import com.obvator.mall.mvp.model.event.UserInfoEvent;
import com.obvator.mall.mvp.model.repository.MessageListRepository;
import com.obvator.mall.mvp.ui.activity.MessageListActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * 消息分页列表 Presenter
 *
 */
public class MessageListPresenter extends AbstractPresenter<MessageListActivity, MessageListRepository> {

    public MessageListPresenter(MessageListActivity view) {
        super(view);
    }

    /**
     * Moves forward only in onNext after a non-final page with rows; a refresh sets it back to 1.
     */
    private int pageIndex = 1; //默认加载第一页

    /**
     * Counts refresh requests, so a load-more reply started before the latest refresh can be told apart.
     */
    private int refreshCount = 0;

    @Override
    protected Class<MessageListRepository> getRepositoryClass() {
        return MessageListRepository.class;
    }

    /**
     * 请求数据
     *
     * @param refresh 刷新
     */
    public void loadNotices(boolean refresh, int noticeType) {
        if (!isAttached()) {
            return;
        }
        if (refresh) {
            pageIndex = 1;
            ++refreshCount;

        }
        // Counter value captured for this request, so onNext can tell whether a refresh began
        // after it.
        final int requestRefreshCount = refreshCount;
        repository.pageNotice(noticeType, pageIndex, Page.PAGE_SIZE)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    if (refresh) {
                        view.setRefreshing(true);
                    } else {
                        view.setLoadMore(true);
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (refresh) {
                            view.setRefreshing(false);
                        } else {
                            view.setLoadMore(false);
                        }
                    }
                }).subscribe(new ErrorHandleSubscriber<Page<NoticeModel>>(errorHandler) {

            @Override
            public void onNext(Page<NoticeModel> page) {
                // A load-more response is ignored while pageIndex is 1 or if a refresh started
                // after it was requested.
                if (refresh || (pageIndex != 1 && requestRefreshCount == refreshCount)) {
                    List<NoticeModel> dataList = view.getDataList();
                    if (refresh) {
                        dataList.clear();
                    }
                    // Insert position for the new rows. It is 0 after a refresh because the list
                    // was just cleared.
                    int curSize = view.getDataList().size();
                    view.getDataList().addAll(page.rows);
                    if (refresh) {
                        if (page.sumPage == pageIndex || page.rows.isEmpty()) {
                            // On a refresh the marker is added before refreshData, so a
                            // single-page result is drawn with the footer already in place. An
                            // empty first page gets the marker too.
                            view.getDataList().add(null); //增加一条null数据用于显示loadAll
                        }

                        view.refreshData();
                    } else {
                        //本地插入数据
                        if (page.sumPage == pageIndex || page.rows.isEmpty()) {
                            view.getDataList().add(null); //增加一条null数据用于显示loadAll
                        }

                        // The inserted count includes the marker. Example: with curSize 20 and
                        // five rows on the final page, the list becomes 26 and 6 items are
                        // reported inserted at position 20.
                        view.onItemsInserted(curSize, view.getDataList().size() - curSize);
                    }
                    // A sumPage of 0 shows the empty state. The last or an empty page ends paging,
                    // and any other page moves pageIndex forward.
                    if (page.sumPage == 0) {
                        view.showEmptyState();
                    } else if (page.sumPage == pageIndex || page.rows.isEmpty()) {
                        view.showList();
                        view.setLoadMore(false);
                        view.setLoadAllComplete(true);
                    } else {
                        view.showList();
                        pageIndex++;
                        view.setLoadAllComplete(false);
                    }
                }
            }
        });
    }

    /**
     * position is the row's index in the view. It is used only after the server accepts the read
     * request.
     */
    public void markNoticeRead(IdRequest reqData, int position) {
        repository.readNotice(reqData)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);

                })
                .doFinally(() -> {
                    view.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        UserInfoEvent event = new UserInfoEvent();

                        // Posts a fresh UserInfoEvent on the default EventBus, then marks the row
                        // at position as read.
                        EventBus.getDefault().post(event);
                        view.markRead(position);
                    }
                });
    }

    /**
     * The type is wrapped in a NoticeTypeRequest. Only a successful reply shows the toast and
     * clears the local list, so a failure keeps the rows on screen.
     */
    public void cleanNotices(Integer type) {

        NoticeTypeRequest reqData = new NoticeTypeRequest();
        reqData.noticeType = type;

        repository.cleanNotice(reqData)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> {
                    view.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        view.showToast("删除成功");
                        view.clearList();
                    }
                });
    }
}
