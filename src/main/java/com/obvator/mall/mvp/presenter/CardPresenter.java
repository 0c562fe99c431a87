/*
 * Loads the user's color cards for ColorCardFragment and shows either the list or an empty state.
 * loadColorCards fetches the list through the repository from the AbstractPresenter base and stops
 * the refresh indicator on both success and failure. Results then go through showCards, which
 * picks the list or the empty view.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.color.LibraryModel;
import com.obvator.mall.mvp.model.repository.CardRepository;
import com.obvator.mall.mvp.ui.fragment.ColorCardFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CardPresenter extends AbstractPresenter<ColorCardFragment, CardRepository> {

    public CardPresenter(ColorCardFragment view) {
        super(view);
    }

    @Override
    protected Class<CardRepository> getRepositoryClass() {
        return CardRepository.class;
    }

    /**
     * 获取我的色卡
     */
    public void loadColorCards(boolean pullToRefresh) {
        repository.getMyColorCards().observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(it -> {
                    addDisposable(it);
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
            }
        })
                .subscribe(new ErrorHandleSubscriber<List<LibraryModel>>(errorHandler) {
                    @Override
                    public void onNext(List<LibraryModel> filterResponse) {
                        view.setRefreshing(false);
                        showCards(filterResponse);
                    }

                    // Overrides onError without calling super, so the failure is shown only
                    // through view.showError with the throwable's message instead of going to the
                    // inherited errorHandler.
                    @Override
                    public void onError(Throwable t) {
                        view.showError(t.getMessage());
                        view.setRefreshing(false);
                    }
                });
    }

    /**
     * 显示色卡
     */
    private void showCards(List<LibraryModel> colorCards) {
        // A null list and an empty list both lead to showEmpty; only a list with at least one item
        // reaches view.showCards.
        if (colorCards == null || colorCards.isEmpty()) {
            view.showEmpty();
        } else {
            view.showCards(colorCards);
        }
    }
}
