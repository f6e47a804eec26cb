/*
 * View model that starts with a title built from the company and the current auth data. It then
 * feeds basket rows and auth changes through a TransformFlow into its BasketSearchState.
 */
package app.ui3;

import app.basket.SqlMappers;
import app.core.AppHelpersKt;
import app.discount.AuthData;
import app.discount.CompanyUi2;
import app.sync.TransformFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class CategoryViewModel extends BaseViewModel<BasketSearchState> {
    public final CompanyUi2 company;

    public final kotlinx.coroutines.flow.MutableStateFlow<BasketSearchState> state;

    public CategoryViewModel(CompanyUi2 companyUi2) {
        this.company = companyUi2;
        // The auth flow's value is read once here for the initial title; nothing in the
        // constructor follows later changes.
        this.state = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new BasketSearchState(null, TitleHelpers.buildTitle(companyUi2, (AuthData) AuthData.Companion.getAuthFlow().getValue())));
    }

    @Override // app.ui3.BaseViewModel
    public final StateFlow getState() {
        return this.state;
    }

    @Override // app.ui3.BaseViewModel
    public final void onStart() {
        // Custom and discount basket queries, each mapped by its own SqlMappers variant, go in
        // together with the auth flow. Collection runs in a scope from newJob, so each onStart
        // call starts another collection.
        kotlinx.coroutines.flow.FlowKt.launchIn(new TransformFlow(new kotlinx.coroutines.flow.Flow[]{AppHelpersKt.createDataFlow(AppHelpersKt.getDatabase().basketCustomQueries.queryAsc(), new SqlMappers(25)), AppHelpersKt.createDataFlow(AppHelpersKt.getDatabase().basketDiscountQueries.queryAsc(), new SqlMappers(26)), AuthData.Companion.getAuthFlow()}, new StateUpdateJob(1, this).getTransform()), newJob());
    }
}
