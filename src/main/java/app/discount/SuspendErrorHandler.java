/*
 * One suspend-lambda class serves seven variants, chosen by resumeState. Variant 1 combines two
 * nullable booleans into a NotifEnabled. The others are three-argument flow error handlers that
 * take a collector, a throwable and a continuation. invoke never runs the body of the instance it
 * is called on: it builds a fresh instance with the same captured object, stores its second
 * argument in payload, and runs invokeSuspend on that copy. The error variants repair state held
 * in the captured object or log the error, or both: they restore a company list, relaunch a flag
 * emission, rewrite a state flow, or hide a progress dialog.
 */
package app.discount;

import android.app.ProgressDialog;

import app.di.FileUtils;
import app.messaging.MessageUtils;
import app.ui3.CardsViewModel;
import app.ui3.DiscountDetailState;
import app.ui3.DiscountPickerState;
import app.ui3.MainState;
import app.ui3.PinnedCompaniesState;
import app.ui3.RubricListViewModel;
import java.io.Serializable;
import java.util.List;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SuspendErrorHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /**
     * Holds the throwable in the error variants and the first Boolean in variant 1; invoke sets it
     * after construction, and invokeSuspend reads it, so it must be set before invokeSuspend runs.
     */
    public Serializable payload;
    /**
     * Selects the variant rather than a suspension point: 0 company list, 1 boolean pair, 2 flag
     * relaunch, 3 picker state, 4 main state, 5 rubric state, and 6 or any other value the
     * progress dialog.
     */
    public final int resumeState;
    /**
     * Variant-specific object (a List, a Boolean, a state holder, a view model or a dialog) cast
     * back by the matching branch; a wrong type fails there with ClassCastException.
     */
    public Object captured;

    // Always builds the variant that pairs two loaded booleans.
    public SuspendErrorHandler(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
        this.resumeState = 1;
    }

    /**
     * Used by invoke for the error variants; it passes on the captured object and a state that
     * leads the new instance into the same branch.
     */
    public SuspendErrorHandler(Object captured, kotlin.coroutines.Continuation continuation, int resumeState) {
        super(3, continuation);
        this.resumeState = resumeState;
        this.captured = captured;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Each branch builds a new instance instead of reusing this one, so the factory instance
        // is left unchanged and can be invoked again.
        switch (this.resumeState) {
            case 0:
                kotlinx.coroutines.flow.FlowCollector flow = (kotlinx.coroutines.flow.FlowCollector) p1;
                Throwable throwable = (Throwable) p2;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p3;
                // The error variants never touch the collector, so nothing is emitted downstream
                // after the error is handled.
                SuspendErrorHandler errorInstance = new SuspendErrorHandler((List) this.captured, continuation, 0);
                errorInstance.payload = throwable;
                kotlin.Unit errorResult = kotlin.Unit.INSTANCE;
                // The body never suspends, so its return value is dropped and Unit is returned
                // directly.
                errorInstance.invokeSuspend(errorResult);
                return errorResult;
            case 1:
                Boolean notifCapture = (Boolean) p1;
                Boolean notifLambdaCapture = (Boolean) p2;
                kotlin.coroutines.Continuation notifContinuation = (kotlin.coroutines.Continuation) p3;
                // Unlike the error variants, this branch returns the body's result: a NotifEnabled
                // or null.
                SuspendErrorHandler notifInstance = new SuspendErrorHandler(3, notifContinuation);
                notifInstance.payload = notifCapture;
                notifInstance.captured = notifLambdaCapture;
                return notifInstance.invokeSuspend(kotlin.Unit.INSTANCE);
            case 2:
                kotlinx.coroutines.flow.FlowCollector upFlow = (kotlinx.coroutines.flow.FlowCollector) p1;
                Throwable upThrowable = (Throwable) p2;
                kotlin.coroutines.Continuation upContinuation = (kotlin.coroutines.Continuation) p3;
                SuspendErrorHandler upInstance = new SuspendErrorHandler((Boolean) this.captured, upContinuation, 2);
                upInstance.payload = upThrowable;
                kotlin.Unit upResult = kotlin.Unit.INSTANCE;
                upInstance.invokeSuspend(upResult);
                return upResult;
            case 3:
                kotlinx.coroutines.flow.FlowCollector sharedFlow = (kotlinx.coroutines.flow.FlowCollector) p1;
                Throwable sharedThrowable = (Throwable) p2;
                kotlin.coroutines.Continuation sharedContinuation = (kotlin.coroutines.Continuation) p3;
                SuspendErrorHandler sharedInstance = new SuspendErrorHandler((PinnedCompaniesState) this.captured, sharedContinuation, 3);
                sharedInstance.payload = sharedThrowable;
                kotlin.Unit sharedResult = kotlin.Unit.INSTANCE;
                sharedInstance.invokeSuspend(sharedResult);
                return sharedResult;
            case 4:
                kotlinx.coroutines.flow.FlowCollector catchFlow = (kotlinx.coroutines.flow.FlowCollector) p1;
                Throwable catchThrowable = (Throwable) p2;
                kotlin.coroutines.Continuation catchContinuation = (kotlin.coroutines.Continuation) p3;
                SuspendErrorHandler catchInstance = new SuspendErrorHandler((CardsViewModel) this.captured, catchContinuation, 4);
                catchInstance.payload = catchThrowable;
                kotlin.Unit catchResult = kotlin.Unit.INSTANCE;
                catchInstance.invokeSuspend(catchResult);
                return catchResult;
            case 5:
                kotlinx.coroutines.flow.FlowCollector rubricFlow = (kotlinx.coroutines.flow.FlowCollector) p1;
                Throwable rubricThrowable = (Throwable) p2;
                kotlin.coroutines.Continuation rubricContinuation = (kotlin.coroutines.Continuation) p3;
                SuspendErrorHandler rubricInstance = new SuspendErrorHandler((RubricListViewModel) this.captured, rubricContinuation, 5);
                rubricInstance.payload = rubricThrowable;
                kotlin.Unit rubricResult = kotlin.Unit.INSTANCE;
                rubricInstance.invokeSuspend(rubricResult);
                return rubricResult;
            default:
                kotlinx.coroutines.flow.FlowCollector errFlow = (kotlinx.coroutines.flow.FlowCollector) p1;
                Throwable errThrowable = (Throwable) p2;
                kotlin.coroutines.Continuation errContinuation = (kotlin.coroutines.Continuation) p3;
                // The default branch always builds variant 6, whatever this.resumeState held.
                SuspendErrorHandler errInstance = new SuspendErrorHandler((ProgressDialog) this.captured, errContinuation, 6);
                errInstance.payload = errThrowable;
                kotlin.Unit errResult = kotlin.Unit.INSTANCE;
                errInstance.invokeSuspend(errResult);
                return errResult;
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        int resumeState = this.resumeState;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        switch (resumeState) {
            case 0:
                Throwable throwable = (Throwable) this.payload;
                // $result is Unit here, so throwOnFailure passes; it rethrows only when a failed
                // Result is passed in.
                kotlin.ResultKt.throwOnFailure($result);
                // Puts the captured list back into the companies flow, replacing its current value
                // before the error is logged.
                CompanyUi2.companies.setValue((List) this.captured);
                MessageUtils.logMessage("pinCompany error: " + throwable.getMessage());
                break;
            case 1:
                Boolean loadedNotif = (Boolean) this.payload;
                Boolean inscopeNotif = (Boolean) this.captured;
                kotlin.ResultKt.throwOnFailure($result);
                // Null if either input is null; e.g. true and false give NotifEnabled(true,
                // false).
                return loadedNotif != null && inscopeNotif != null ? new NotifEnabled((boolean) loadedNotif, (boolean) inscopeNotif) : null;
            case 2:
                Throwable loc = (Throwable) this.payload;
                kotlin.ResultKt.throwOnFailure($result);
                MessageUtils.logMessage("upNotifEnabled error: " + loc.getMessage());
                Boolean b = (Boolean) this.captured;
                // A null captured Boolean skips the relaunch; otherwise a FlagEmitter for that
                // value is launched in the scope returned by FileUtils.appScope().
                if (b != null) {
                    boolean value = ((Boolean) b).booleanValue();
                    FlagEmitter p = new FlagEmitter(value, null);
                    MessageUtils.launchInScope(FileUtils.appScope(), p);
                }
                return result;
            case 3:
                Throwable cardName = (Throwable) this.payload;
                kotlin.ResultKt.throwOnFailure($result);
                MutableStateFlow stateFlow = ((PinnedCompaniesState) this.captured).companiesFlow;
                // retry until the compare-and-set succeeds
                while (true) {
                    Object p1 = stateFlow.getValue();
                    // copy runs on the value just read, so a retry rebuilds from the newer value
                    // instead of overwriting a concurrent update; false goes in the third argument
                    // and 3 is passed last.
                    DiscountPickerState ui = DiscountPickerState.copy((DiscountPickerState) p1, null, null, false, 3);
                    boolean success = stateFlow.compareAndSet(p1, ui);
                    if (success) {
                        break;
                    }
                }
                // Only the message is logged; a null message prints as "null".
                MessageUtils.logMessage("Basket share error: " + cardName.getMessage());
                return result;
            case 4:
                Throwable t = (Throwable) this.payload;
                kotlin.ResultKt.throwOnFailure($result);
                // Here the log comes before the state update, the reverse of variant 3.
                MessageUtils.logMessage("CompanyRepository error: " + t.getMessage());
                MutableStateFlow s = ((CardsViewModel) this.captured).getState();
                // retry until the compare-and-set succeeds
                while (true) {
                    Object p1 = s.getValue();
                    // The boolean arguments are false and 1983 is passed last, using the same
                    // read, copy and compareAndSet loop as variant 3.
                    MainState ui = MainState.copy((MainState) p1, null, null, null, null, null, null, false, null, null, false, null, 1983);
                    boolean z = s.compareAndSet(p1, ui);
                    if (z) {
                        break;
                    }
                }
                break;
            case 5:
                Throwable error = (Throwable) this.payload;
                kotlin.ResultKt.throwOnFailure($result);
                String msg = error.getMessage();
                String str2 = "";
                // A null message becomes an empty string, so the prefix test below returns false
                // instead of throwing.
                if (msg == null) {
                    msg = str2;
                }
                // Case-sensitive prefix test: e.g. a message starting "Unable to resolve host"
                // updates the state, while "timeout" leaves it untouched, and this variant logs
                // nothing either way.
                if (kotlin.text.StringsKt.startsWith(msg, "Unable to resolve host", false)) {
                    MutableStateFlow stateFlow2 = ((RubricListViewModel) this.captured).getState();
                    // retry until the compare-and-set succeeds
                    while (true) {
                        Object p1 = stateFlow2.getValue();
                        // Seven nulls are passed with 223 last, inside the same retry loop as the
                        // other state updates.
                        DiscountDetailState ui = DiscountDetailState.copy((DiscountDetailState) p1, null, null, null, null, null, null, null, 223);
                        boolean retry = stateFlow2.compareAndSet(p1, ui);
                        if (retry) {
                            break;
                        }
                    }
                }
                break;
            default:
                Throwable dialog = (Throwable) this.payload;
                kotlin.ResultKt.throwOnFailure($result);
                // Concatenating the throwable uses its toString (class name plus message) rather
                // than getMessage as the other branches do.
                MessageUtils.logMessage("addSeldeNex err " + dialog);
                ((ProgressDialog) this.captured).hide();
                break;
        }
        // Every branch except variant 1 ends by returning Unit.
        return result;
    }
}
