/*
 * Pages through the user's followed subjects from CollectionSubRepository into the list held by
 * CollectionSubActivity, and clears or removes follows on request. loadFollowSubjects keeps the
 * next page number and a refresh counter between calls, so a refresh call must start a listing
 * before load-more calls can add to it. Each request registers its subscription through
 * addDisposable and handles replies on the Android main thread. The view's progress state is
 * toggled on subscribe and again in doFinally, and errors go to the shared errorHandler through
 * ErrorHandleSubscriber. clearSubjectFollow and removeSubjectFollow change the view only after the
 * server call succeeds.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.product.ProductSubjectResponse;
import com.obvator.mall.mvp.model.entity.subject.SubjectRequest;
import com.obvator.mall.mvp.model.repository.CollectionSubRepository;
import com.obvator.mall.mvp.ui.activity.CollectionSubActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CollectionSubPresenter extends AbstractPresenter<CollectionSubActivity, CollectionSubRepository> {


    public CollectionSubPresenter(CollectionSubActivity view) {
        super(view);
    }

    /**
     * Page number the next request asks for; reset to 1 on refresh and advanced only when a reply
     * shows more pages remain.
     */
    private int currentPage = 1;

    /**
     * Counts refresh requests, so a load-more reply started before the latest refresh can be told apart.
     */
    private int refreshCount = 0;


    // 获取已关注的课题
    public void loadFollowSubjects(boolean refresh) {

        // Returns without a request or any view change when the view is not attached.
        if (!isAttached()) return;

        if (refresh) {

            // Reset before the request is built, so a refresh always asks for page 1; incrementing
            // refreshCount makes every load-more still in flight fail the check in onNext.
            currentPage = 1;
            ++refreshCount;

        }

        // Captured per call so onNext can compare it with refreshCount as it stands when the reply
        // arrives.
        final int requestRefreshCount = refreshCount;
        // observeOn comes before the callbacks, so onNext and the terminal doFinally touch the
        // view on the main thread.
        repository.getPageSubjectFollow(currentPage, Page.PAGE_SIZE).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable ->  {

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
                })
                .subscribe(new ErrorHandleSubscriber<Page<ProductSubjectResponse>>(errorHandler){

                    @Override
                    public void onNext(Page<ProductSubjectResponse> pageResponse) {

                        // A load-more result that arrives while the counter is still 1, or that was
                        // requested before a later refresh, is dropped. Rows are appended only after
                        // a first page has advanced the counter.
                        if (!refresh && (currentPage == 1 || requestRefreshCount != refreshCount)) return;

                        List<ProductSubjectResponse> subList = view.getDataList();
                        if (refresh) {

                            // On refresh the old rows are dropped before lastPosition is taken, so
                            // lastPosition is 0 and the whole list is rebuilt.
                            subList.clear();
                        }

                        int lastPosition = view.getDataList().size();
                        view.getDataList().addAll(pageResponse.rows);

                        if (refresh) {

                            // A null element is appended after the rows of the last page or of an
                            // empty reply, so a finished list ends with null.
                            if (pageResponse.sumPage == currentPage || pageResponse.rows.isEmpty()) {

                                view.getDataList().add(null);
                            }

                            view.notifyDataChanged();

                        } else {

                            if (pageResponse.sumPage == currentPage || pageResponse.rows.isEmpty()) {

                                view.getDataList().add(null);
                            }

                            // The inserted count includes the null element when one was added;
                            // e.g. with 20 rows held, a last page of 5 rows gives an insert at 20
                            // of 6 items.
                            view.notifyItemsInserted(lastPosition, view.getDataList().size() - lastPosition);
                        }

                        // sumPage 0 shows the empty view, and an empty reply has already had its
                        // null element appended above. A reply with rows whose sumPage differs
                        // from the page just loaded advances currentPage: sumPage 3 after page 1
                        // makes the next load-more ask for page 2. Reaching sumPage, or getting no
                        // rows, marks the list fully loaded.
                        if (pageResponse.sumPage == 0) {

                            view.showEmptyView();

                        } else if (!(pageResponse.sumPage == currentPage) && !pageResponse.rows.isEmpty()) {

                            view.showContent();

                            currentPage++;
                            view.setLoadAllComplete(false);

                        } else {

                            view.showContent();

                            view.setLoadMore(false);
                            view.setLoadAllComplete(true);

                        }
                    }
                });

    }

    @Override
    protected Class<CollectionSubRepository> getRepositoryClass() {
        return CollectionSubRepository.class;
    }

    // 清除课题关注
    public void clearSubjectFollow() {

        // The view's list is cleared only in onNext, after the server accepts the request; on
        // error it is left as it was.
        repository.cleanSubjectFollow().observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable ->  {

                    addDisposable(disposable);
                    view.showLoading("请稍后...");

                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler){

                    @Override
                    public void onNext(Object o) {

                        view.showToast("删除成功");
                        view.clearList();
                    }
                });

    }


    // 删除课题关注项
    public void removeSubjectFollow(SubjectRequest subjectRequest, int position) {

        // position is captured at call time and passed to removeItem after the reply, so the row
        // removed is the one at that index when the call was made.
        repository.delSubjectFollow(subjectRequest).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable ->  {

                    addDisposable(disposable);
                    view.showLoading("请稍后...");

                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler){

                    @Override
                    public void onNext(Object o) {

                        view.showToast("删除成功");
                        view.removeItem(position);
                    }
                });

    }

}
