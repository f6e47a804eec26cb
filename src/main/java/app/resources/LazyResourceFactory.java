package app.resources;

import kotlin.jvm.functions.Function0;

import android.content.res.Resources;

import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;

import app.basket.ui.BasketCompanyItemKt;
import app.ui3.BasketViewModel;
import app.ui3.EmptyStateViewModel;
import app.ui3.PinnedCompaniesState;
import app.ui3.RubricEditViewModel;
import app.ui3.SplashViewModel;

import base.EmptyResult;

import collection.ListUtils;

import com.dormedor.skorolek.MainActivity;

import extension.ExtensionProvider;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.ServiceConfigurationError;

import provider.ServiceProviderImpl;

import res.ResourceItems;

import resource.StringResourceEntry;

import sequence.SequenceUtils;

import setup.Bootstrap;

import values.BaseValue;
import values.FallbackValue;
import values.PrimaryValue;
import values.SecondaryValue;
import values.TertiaryValue;

/**
 * Creates the value selected by {@code count}.
 */
public final class LazyResourceFactory implements Function0 {

    /**
     * 0 to 5 select strings, 6 to 22 other values, and anything else reaches the default branch.
     */
    public final int count;

    public LazyResourceFactory(int p_count)
    {
        super();
        count = p_count;
    }

    @Override
    public final Object invoke() {
        // Returned by the cases that exist only for a side effect (6 and 12) or have nothing to
        // build (15).
        EmptyResult unit = EmptyResult.VALUE;
        switch(count) {
            case 0:
                // Continues ResourceSupplier's chain: 249 + 262 + 1 = 512, then 512 + 98 + 1 =
                // 611. Case order is not file order; case 2 starts at 1633 = 1325 + 307 + 1, after
                // case 4.
                return new StringResourceEntry("string:privacy_text_2", ResourceItems.of("composeResources/kmm.shared.generated.resources/values/strings.commonMain.cvr", 512L, 98L));
            case 1:
                return new StringResourceEntry("string:privacy_text_3", ResourceItems.of("composeResources/kmm.shared.generated.resources/values/strings.commonMain.cvr", 611L, 270L));
            case 2:
                return new StringResourceEntry("string:tracking_allow", ResourceItems.of("composeResources/kmm.shared.generated.resources/values/strings.commonMain.cvr", 1633L, 46L));
            case 3:
                return new StringResourceEntry("string:tracking_allow_policy_text", ResourceItems.of("composeResources/kmm.shared.generated.resources/values/strings.commonMain.cvr", 882L, 442L));
            case 4:
                return new StringResourceEntry("string:tracking_allow_text", ResourceItems.of("composeResources/kmm.shared.generated.resources/values/strings.commonMain.cvr", 1325L, 307L));
            case 5:
                return new StringResourceEntry("string:tracking_ask_no_to_track", ResourceItems.of("composeResources/kmm.shared.generated.resources/values/strings.commonMain.cvr", 1680L, 96L));
            case 6:
                {
                    // touches the object so that it is initialized
                    Object bootstrap = Bootstrap.INSTANCE;
                    return unit;
                }
            case 7:
                return PrimaryValue.INSTANCE;
            case 8:
                return SecondaryValue.INSTANCE;
            case 9:
                return TertiaryValue.INSTANCE;
            case 10:
                return FallbackValue.INSTANCE;
            case 11:
                return BaseValue.INSTANCE;
            case 12:
                {
                    // touches the class so that it is initialized
                    float itemPadding = BasketCompanyItemKt.ItemPadding;
                    return unit;
                }
            case 13:
                return new BasketViewModel();
            case 14:
                return new PinnedCompaniesState();
            case 15:
                return unit;
            case 16:
                return new RubricEditViewModel();
            case 17:
                return new EmptyStateViewModel();
            case 18:
                {
                    Iterator iterator;
                    try {
                        // Any Throwable from building the provider is rethrown as
                        // ServiceConfigurationError with the same message and cause, the error
                        // type ServiceLoader uses for provider failures.
                        iterator = Arrays.asList(new ServiceProviderImpl[]{new ServiceProviderImpl()}).iterator();
                    } catch (Throwable e) {
                        throw new ServiceConfigurationError(e.getMessage(), e);
                    }
                    // Yields a read-only list holding exactly one provider.
                    return ListUtils.toReadOnly(SequenceUtils.toList(SequenceUtils.fromIterator(iterator)));
                }
            case 19:
                {
                    Iterator iterator;
                    try {
                        // The array is empty, so case 19 always yields an empty read-only list.
                        iterator = Arrays.asList(new ExtensionProvider[0]).iterator();
                    } catch (Throwable e) {
                        throw new ServiceConfigurationError(e.getMessage(), e);
                    }
                    return ListUtils.toReadOnly(SequenceUtils.toList(SequenceUtils.fromIterator(iterator)));
                }
            case 20:
                {
                    // touches MainActivity so that it is initialized
                    int initFlag = MainActivity.initFlag;
                    // A new view model on every call; the field read above is discarded.
                    return new SplashViewModel();
                }
            case 21:
                // System resources, not an activity's, so the density ignores per-context
                // configuration. The float is boxed to Float because the method returns Object.
                return Resources.getSystem().getDisplayMetrics().density;
            case 22:
                // A fresh, empty, insertion-ordered map each call.
                return new LinkedHashMap<>();
            default:
                // Every count above 22 or below 0 reaches this call.
                return LocalSavedStateRegistryOwnerKt.a();
        }
    }
}
