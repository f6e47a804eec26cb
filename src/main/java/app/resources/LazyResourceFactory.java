/*
 * Builds values on demand as a Kotlin Lazy initializer: the int selector fixed at construction
 * picks, in invoke, one of several string resources, view models, a coroutine service list, the
 * system display density, an empty map or Unit. Each invoke call builds a fresh object where it
 * builds one, so caching is left to the Lazy holding the factory. Selectors without a case throw.
 */
package app.resources;

import kotlin.jvm.functions.Function0;

import android.content.res.Resources;

import org.jetbrains.compose.resources.StringResource;

import app.basket.ui.BasketCompanyItemKt;
import app.ui3.BasketViewModel;
import app.ui3.EmptyStateViewModel;
import app.ui3.PinnedCompaniesState;
import app.ui3.RubricEditViewModel;
import app.ui3.SplashViewModel;

import kotlin.Unit;

import kotlin.sequences.SequencesKt;

import com.dormedor.skorolek.MainActivity;

import kotlinx.coroutines.CoroutineExceptionHandler;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

import res.ResourceItems;





/**
 * Creates the value selected by {@code count}.
 */
public final class LazyResourceFactory implements Function0 {

    /**
     * Selector read by invoke; values with a case are 0 to 6 and 12 to 22.
     */
    public final int count;

    public LazyResourceFactory(int p_count)
    {
        super();
        count = p_count;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch(count) {
            // Cases 0 to 5 build StringResources from the same strings.commonMain.cvr file,
            // differing only in key and the two numeric arguments; PrivacyStrings stores 0 and 1
            // in fields.
            case 0:
                return new StringResource("string:privacy_text_2", "privacy_text_2", ResourceItems.of("composeResources/kmm.shared.generated.resources/values/strings.commonMain.cvr", 512L, 98L));
            case 1:
                return new StringResource("string:privacy_text_3", "privacy_text_3", ResourceItems.of("composeResources/kmm.shared.generated.resources/values/strings.commonMain.cvr", 611L, 270L));
            case 2:
                return new StringResource("string:tracking_allow", "tracking_allow", ResourceItems.of("composeResources/kmm.shared.generated.resources/values/strings.commonMain.cvr", 1633L, 46L));
            case 3:
                return new StringResource("string:tracking_allow_policy_text", "tracking_allow_policy_text", ResourceItems.of("composeResources/kmm.shared.generated.resources/values/strings.commonMain.cvr", 882L, 442L));
            case 4:
                return new StringResource("string:tracking_allow_text", "tracking_allow_text", ResourceItems.of("composeResources/kmm.shared.generated.resources/values/strings.commonMain.cvr", 1325L, 307L));
            case 5:
                return new StringResource("string:tracking_ask_no_to_track", "tracking_ask_no_to_track", ResourceItems.of("composeResources/kmm.shared.generated.resources/values/strings.commonMain.cvr", 1680L, 96L));
            case 6:
                {
                    // touches the object so that it is initialized
                    return unit;
                }
            case 12:
                {
                    // touches the class so that it is initialized
                    float itemPadding = BasketCompanyItemKt.getItemPadding();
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
                        // Builds a one-element list holding a new AndroidDispatcherFactory; any
                        // Throwable thrown while building it is rethrown as a
                        // ServiceConfigurationError with the same message and cause.
                        iterator = Arrays.asList(new AndroidDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
                    } catch (Throwable e) {
                        throw new ServiceConfigurationError(e.getMessage(), e);
                    }
                    // Draining the iterator through a Kotlin sequence yields a new List, here of
                    // size one.
                    return SequencesKt.toList(SequencesKt.asSequence(iterator));
                }
            case 19:
                {
                    Iterator iterator;
                    try {
                        // Same shape as case 18 but over an empty array, so the result is an empty
                        // list.
                        iterator = Arrays.asList(new CoroutineExceptionHandler[0]).iterator();
                    } catch (Throwable e) {
                        throw new ServiceConfigurationError(e.getMessage(), e);
                    }
                    return SequencesKt.toList(SequencesKt.asSequence(iterator));
                }
            case 20:
                {
                    // touches MainActivity so that it is initialized
                    int initFlag = MainActivity.$stable;
                    // initFlag is never read; a new SplashViewModel is returned on every call.
                    return new SplashViewModel();
                }
            case 21:
                // Returns the system display density as a boxed Float, read at call time from
                // Resources.getSystem() rather than from any activity's resources.
                return Resources.getSystem().getDisplayMetrics().density;
            case 22:
                // A fresh, empty, insertion-ordered map on each call.
                return new LinkedHashMap<>();
            // Selectors 7 to 11, negatives and anything above 22 land here, so for example new
            // LazyResourceFactory(9).invoke() throws this IllegalStateException.
            default:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
        }
    }
}
