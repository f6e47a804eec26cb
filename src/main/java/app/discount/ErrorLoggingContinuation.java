/*
 * Handles failures for twenty cases, caseIndex 0 to 19, in the shape of a Kotlin suspend lambda
 * that takes a FlowCollector, a Throwable and a Continuation. invoke builds a new instance with
 * the same caseIndex, stores the Throwable in data, and runs invokeSuspend at once with Unit as
 * the resume value. invokeSuspend reads data back and writes one line through
 * MessageUtils.logMessage; case 14 also raises a user alert. Neither method suspends or emits a
 * value: each returns Unit or throws.
 */
package app.discount;

import app.messaging.MessageUtils;

// Flow error handlers: caseIndex selects which operation's failure gets logged.
public final class ErrorLoggingContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
	/**
	 * Picks the branch in both switches. Only 0 to 19 are handled, and invoke copies this value
	 * unchanged into each new instance it builds.
	 */
	public final int caseIndex;
	/**
	 * Holds the Throwable being reported, typed as Object. invoke sets it before invokeSuspend
	 * runs, and invokeSuspend casts it back. Storing anything else here fails with
	 * ClassCastException. A null makes the getMessage branches throw NullPointerException, while
	 * the branches that concatenate the Throwable log the text null.
	 */
	public Object data;
	
	/**
	 * arity goes to SuspendLambda, and every call in invoke passes 3, matching invoke's three
	 * parameters with the continuation counted. completion is the continuation the new instance
	 * reports to.
	 */
	public ErrorLoggingContinuation(int arity, int caseIndex, kotlin.coroutines.Continuation completion) {
		super(arity, completion);
		this.caseIndex = caseIndex;
	}
	
	/**
	 * Runs the branch for caseIndex. obj is the resume value, which invoke always passes as Unit.
	 */
	@Override
	public final Object invokeSuspend(Object obj) {
		// The suspension marker is fetched but never returned, since every branch either returns
		// Unit or throws.
		kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
		kotlin.Unit unit = kotlin.Unit.INSTANCE;
		// Every branch follows the same order: cast data, check the resume value with
		// throwOnFailure, then log. Because the check comes before the log, a failure result
		// passed in is rethrown before anything is written.
		switch (this.caseIndex) {
			case 0:
				Throwable cause = (Throwable) this.data;
				// obj is Unit on the path through invoke, which is not a failure result, so this
				// returns without throwing.
				kotlin.ResultKt.throwOnFailure(obj);
				// Uses the message-only form, so a Throwable without a message logs as the prefix
				// followed by null. Cases 1, 3, 7, 9, 10, 15, 16 and 18 use the same form.
				MessageUtils.logMessage("reportNotifEnabledOs error: " + cause.getMessage());
				return unit;
			
			case 1:
				Throwable cause2 = (Throwable) this.data;
				kotlin.ResultKt.throwOnFailure(obj);
				MessageUtils.logMessage("toggleMyRubric error: " + cause2.getMessage());
				return unit;
			
			case 2:
				Throwable cause3 = (Throwable) this.data;
				kotlin.ResultKt.throwOnFailure(obj);
				// Concatenating the Throwable itself uses its toString, so the class name appears
				// with the message. For example, an IOException with message timeout logs as
				// importBasket err java.io.IOException: timeout. Cases 4, 5, 6, 11, 12, 13, 14, 17
				// and 19 log the same way.
				MessageUtils.logMessage("importBasket err " + cause3);
				return unit;
			
			case 3:
				Throwable cause4 = (Throwable) this.data;
				kotlin.ResultKt.throwOnFailure(obj);
				MessageUtils.logMessage("loadAdBlocksInfo " + cause4.getMessage());
				return unit;
			
			case 4:
				Throwable cause5 = (Throwable) this.data;
				kotlin.ResultKt.throwOnFailure(obj);
				MessageUtils.logMessage("loadCardCache err " + cause5);
				return unit;
			
			case 5:
				Throwable cause6 = (Throwable) this.data;
				kotlin.ResultKt.throwOnFailure(obj);
				MessageUtils.logMessage("procAppLinkCompany err " + cause6);
				return unit;
			
			case 6:
				Throwable cause7 = (Throwable) this.data;
				kotlin.ResultKt.throwOnFailure(obj);
				MessageUtils.logMessage("load marketing banners err " + cause7);
				return unit;
			
			case 7:
				Throwable cause8 = (Throwable) this.data;
				kotlin.ResultKt.throwOnFailure(obj);
				MessageUtils.logMessage("upFcmToken error: " + cause8.getMessage());
				return unit;
			
			case 8:
				Throwable cause9 = (Throwable) this.data;
				kotlin.ResultKt.throwOnFailure(obj);
				// Has no prefix, and String.valueOf turns a missing message into the text null, so
				// this log line alone does not say which operation failed.
				MessageUtils.logMessage(String.valueOf(cause9.getMessage()));
				return unit;
			
			case 9:
				Throwable cause10 = (Throwable) this.data;
				kotlin.ResultKt.throwOnFailure(obj);
				MessageUtils.logMessage("getCities error: " + cause10.getMessage());
				return unit;
			
			case 10:
				Throwable cause11 = (Throwable) this.data;
				kotlin.ResultKt.throwOnFailure(obj);
				MessageUtils.logMessage("upCity error: " + cause11.getMessage());
				return unit;
			
			case 11:
				Throwable cause12 = (Throwable) this.data;
				kotlin.ResultKt.throwOnFailure(obj);
				MessageUtils.logMessage("deleteMySeldeNex err " + cause12);
				return unit;
			
			case 12:
				Throwable cause13 = (Throwable) this.data;
				kotlin.ResultKt.throwOnFailure(obj);
				MessageUtils.logMessage("addCompanies err " + cause13);
				return unit;
			
			case 13:
				Throwable cause14 = (Throwable) this.data;
				kotlin.ResultKt.throwOnFailure(obj);
				MessageUtils.logMessage("getSectionsByCompany err " + cause14);
				return unit;
			
			case 14:
				Throwable cause15 = (Throwable) this.data;
				kotlin.ResultKt.throwOnFailure(obj);
				MessageUtils.logMessage("profileAuth err " + cause15);
				kotlinx.coroutines.flow.MutableSharedFlow alertFlow = AlertUi.alertFlow;
				// This is the only branch that does more than log: it also shows a user-facing
				// alert with a fixed text and a null first argument.
				AlertUi.showMessage(null, "Ошибка запроса.");
				return unit;
			
			case 15:
				Throwable cause16 = (Throwable) this.data;
				kotlin.ResultKt.throwOnFailure(obj);
				MessageUtils.logMessage("saveMyRubrics failed: " + cause16.getMessage());
				return unit;
			
			case 16:
				Throwable cause17 = (Throwable) this.data;
				kotlin.ResultKt.throwOnFailure(obj);
				MessageUtils.logMessage("Save onboarding failed: " + cause17.getMessage());
				return unit;
			
			case 17:
				Throwable cause18 = (Throwable) this.data;
				kotlin.ResultKt.throwOnFailure(obj);
				MessageUtils.logMessage("getCompanyCatalogs error " + cause18);
				return unit;
			
			case 18:
				Throwable error = (Throwable) this.data;
				kotlin.ResultKt.throwOnFailure(obj);
				MessageUtils.logMessage("Search suggestions error: " + error.getMessage());
				return unit;
			
			case 19:
				Throwable cause19 = (Throwable) this.data;
				kotlin.ResultKt.throwOnFailure(obj);
				MessageUtils.logMessage("sendNotification err " + cause19);
				return unit;
			
			// Reached only when caseIndex is outside 0 to 19.
			default:
				throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
		}
	}
	
	/**
	 * Entry point, called with the collector, the Throwable and the caller's continuation. The
	 * handler only logs and emits no value into the collector.
	 */
	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		// Each branch builds a fresh instance instead of filling in this one. This object
		// therefore keeps no per-error state and can be invoked again for later failures.
		switch (this.caseIndex) {
			case 0:
				kotlinx.coroutines.flow.FlowCollector flowCollector = (kotlinx.coroutines.flow.FlowCollector) obj;
				// A second argument that is not a Throwable fails this cast with
				// ClassCastException before anything is logged.
				Throwable error = (Throwable) obj2;
				kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj3;
				// Passing the caller's continuation as completion ties the new instance to the
				// call that invoked this handler.
				ErrorLoggingContinuation errorLoggingContinuation =
						new ErrorLoggingContinuation(3, 0, continuation);
				// data must be set before the invokeSuspend call below, which reads it back as the
				// Throwable to log.
				errorLoggingContinuation.data = error;
				kotlin.Unit unit = kotlin.Unit.INSTANCE;
				// Runs the logging body at once and returns its result, Unit, as the result of
				// this call. The other nineteen branches repeat this pattern with their own index.
				return errorLoggingContinuation.invokeSuspend(unit);
			
			case 1:
				kotlinx.coroutines.flow.FlowCollector flowCollector2 = (kotlinx.coroutines.flow.FlowCollector) obj;
				Throwable cause = (Throwable) obj2;
				kotlin.coroutines.Continuation continuation2 = (kotlin.coroutines.Continuation) obj3;
				ErrorLoggingContinuation errorLoggingContinuation2 =
						new ErrorLoggingContinuation(3, 1, continuation2);
				errorLoggingContinuation2.data = cause;
				kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
				return errorLoggingContinuation2.invokeSuspend(unit2);
			
			case 2:
				kotlinx.coroutines.flow.FlowCollector flowCollector3 = (kotlinx.coroutines.flow.FlowCollector) obj;
				Throwable cause2 = (Throwable) obj2;
				kotlin.coroutines.Continuation continuation3 = (kotlin.coroutines.Continuation) obj3;
				ErrorLoggingContinuation errorLoggingContinuation3 =
						new ErrorLoggingContinuation(3, 2, continuation3);
				errorLoggingContinuation3.data = cause2;
				kotlin.Unit unit3 = kotlin.Unit.INSTANCE;
				return errorLoggingContinuation3.invokeSuspend(unit3);
			
			case 3:
				kotlinx.coroutines.flow.FlowCollector flowCollector4 = (kotlinx.coroutines.flow.FlowCollector) obj;
				Throwable cause3 = (Throwable) obj2;
				kotlin.coroutines.Continuation continuation4 = (kotlin.coroutines.Continuation) obj3;
				ErrorLoggingContinuation errorLoggingContinuation4 =
						new ErrorLoggingContinuation(3, 3, continuation4);
				errorLoggingContinuation4.data = cause3;
				kotlin.Unit unit4 = kotlin.Unit.INSTANCE;
				return errorLoggingContinuation4.invokeSuspend(unit4);
			
			case 4:
				kotlinx.coroutines.flow.FlowCollector flowCollector5 = (kotlinx.coroutines.flow.FlowCollector) obj;
				Throwable cause4 = (Throwable) obj2;
				kotlin.coroutines.Continuation continuation5 = (kotlin.coroutines.Continuation) obj3;
				ErrorLoggingContinuation errorLoggingContinuation5 =
						new ErrorLoggingContinuation(3, 4, continuation5);
				errorLoggingContinuation5.data = cause4;
				kotlin.Unit unit5 = kotlin.Unit.INSTANCE;
				return errorLoggingContinuation5.invokeSuspend(unit5);
			
			case 5:
				kotlinx.coroutines.flow.FlowCollector flowCollector6 = (kotlinx.coroutines.flow.FlowCollector) obj;
				Throwable cause5 = (Throwable) obj2;
				kotlin.coroutines.Continuation continuation6 = (kotlin.coroutines.Continuation) obj3;
				ErrorLoggingContinuation errorLoggingContinuation6 =
						new ErrorLoggingContinuation(3, 5, continuation6);
				errorLoggingContinuation6.data = cause5;
				kotlin.Unit unit6 = kotlin.Unit.INSTANCE;
				return errorLoggingContinuation6.invokeSuspend(unit6);
			
			case 6:
				kotlinx.coroutines.flow.FlowCollector flowCollector7 = (kotlinx.coroutines.flow.FlowCollector) obj;
				Throwable cause6 = (Throwable) obj2;
				kotlin.coroutines.Continuation continuation7 = (kotlin.coroutines.Continuation) obj3;
				ErrorLoggingContinuation errorLoggingContinuation7 =
						new ErrorLoggingContinuation(3, 6, continuation7);
				errorLoggingContinuation7.data = cause6;
				kotlin.Unit unit7 = kotlin.Unit.INSTANCE;
				return errorLoggingContinuation7.invokeSuspend(unit7);
			
			case 7:
				kotlinx.coroutines.flow.FlowCollector flowCollector8 = (kotlinx.coroutines.flow.FlowCollector) obj;
				Throwable cause7 = (Throwable) obj2;
				kotlin.coroutines.Continuation continuation8 = (kotlin.coroutines.Continuation) obj3;
				ErrorLoggingContinuation errorLoggingContinuation8 =
						new ErrorLoggingContinuation(3, 7, continuation8);
				errorLoggingContinuation8.data = cause7;
				kotlin.Unit unit8 = kotlin.Unit.INSTANCE;
				return errorLoggingContinuation8.invokeSuspend(unit8);
			
			case 8:
				kotlinx.coroutines.flow.FlowCollector flowCollector9 = (kotlinx.coroutines.flow.FlowCollector) obj;
				Throwable cause8 = (Throwable) obj2;
				kotlin.coroutines.Continuation continuation9 = (kotlin.coroutines.Continuation) obj3;
				ErrorLoggingContinuation errorLoggingContinuation9 =
						new ErrorLoggingContinuation(3, 8, continuation9);
				errorLoggingContinuation9.data = cause8;
				kotlin.Unit unit9 = kotlin.Unit.INSTANCE;
				return errorLoggingContinuation9.invokeSuspend(unit9);
			
			case 9:
				kotlinx.coroutines.flow.FlowCollector flowCollector10 = (kotlinx.coroutines.flow.FlowCollector) obj;
				Throwable cause9 = (Throwable) obj2;
				kotlin.coroutines.Continuation continuation10 = (kotlin.coroutines.Continuation) obj3;
				ErrorLoggingContinuation errorLoggingContinuation10 =
						new ErrorLoggingContinuation(3, 9, continuation10);
				errorLoggingContinuation10.data = cause9;
				kotlin.Unit unit10 = kotlin.Unit.INSTANCE;
				return errorLoggingContinuation10.invokeSuspend(unit10);
			
			case 10:
				kotlinx.coroutines.flow.FlowCollector flowCollector11 = (kotlinx.coroutines.flow.FlowCollector) obj;
				Throwable cause10 = (Throwable) obj2;
				kotlin.coroutines.Continuation continuation11 = (kotlin.coroutines.Continuation) obj3;
				ErrorLoggingContinuation errorLoggingContinuation11 =
						new ErrorLoggingContinuation(3, 10, continuation11);
				errorLoggingContinuation11.data = cause10;
				kotlin.Unit unit11 = kotlin.Unit.INSTANCE;
				return errorLoggingContinuation11.invokeSuspend(unit11);
			
			case 11:
				kotlinx.coroutines.flow.FlowCollector flowCollector12 = (kotlinx.coroutines.flow.FlowCollector) obj;
				Throwable cause11 = (Throwable) obj2;
				kotlin.coroutines.Continuation continuation12 = (kotlin.coroutines.Continuation) obj3;
				ErrorLoggingContinuation errorLoggingContinuation12 =
						new ErrorLoggingContinuation(3, 11, continuation12);
				errorLoggingContinuation12.data = cause11;
				kotlin.Unit unit12 = kotlin.Unit.INSTANCE;
				return errorLoggingContinuation12.invokeSuspend(unit12);
			
			case 12:
				kotlinx.coroutines.flow.FlowCollector flowCollector13 = (kotlinx.coroutines.flow.FlowCollector) obj;
				Throwable cause12 = (Throwable) obj2;
				kotlin.coroutines.Continuation continuation13 = (kotlin.coroutines.Continuation) obj3;
				ErrorLoggingContinuation errorLoggingContinuation13 =
						new ErrorLoggingContinuation(3, 12, continuation13);
				errorLoggingContinuation13.data = cause12;
				kotlin.Unit unit13 = kotlin.Unit.INSTANCE;
				return errorLoggingContinuation13.invokeSuspend(unit13);
			
			case 13:
				kotlinx.coroutines.flow.FlowCollector flowCollector14 = (kotlinx.coroutines.flow.FlowCollector) obj;
				Throwable cause13 = (Throwable) obj2;
				kotlin.coroutines.Continuation continuation14 = (kotlin.coroutines.Continuation) obj3;
				ErrorLoggingContinuation errorLoggingContinuation14 =
						new ErrorLoggingContinuation(3, 13, continuation14);
				errorLoggingContinuation14.data = cause13;
				kotlin.Unit unit14 = kotlin.Unit.INSTANCE;
				return errorLoggingContinuation14.invokeSuspend(unit14);
			
			case 14:
				kotlinx.coroutines.flow.FlowCollector flowCollector15 = (kotlinx.coroutines.flow.FlowCollector) obj;
				Throwable error2 = (Throwable) obj2;
				kotlin.coroutines.Continuation continuation15 = (kotlin.coroutines.Continuation) obj3;
				ErrorLoggingContinuation errorLoggingContinuation15 =
						new ErrorLoggingContinuation(3, 14, continuation15);
				errorLoggingContinuation15.data = error2;
				kotlin.Unit unit15 = kotlin.Unit.INSTANCE;
				return errorLoggingContinuation15.invokeSuspend(unit15);
			
			case 15:
				kotlinx.coroutines.flow.FlowCollector flowCollector16 = (kotlinx.coroutines.flow.FlowCollector) obj;
				Throwable cause14 = (Throwable) obj2;
				kotlin.coroutines.Continuation continuation16 = (kotlin.coroutines.Continuation) obj3;
				ErrorLoggingContinuation errorLoggingContinuation16 =
						new ErrorLoggingContinuation(3, 15, continuation16);
				errorLoggingContinuation16.data = cause14;
				kotlin.Unit unit16 = kotlin.Unit.INSTANCE;
				return errorLoggingContinuation16.invokeSuspend(unit16);
			
			case 16:
				kotlinx.coroutines.flow.FlowCollector flowCollector17 = (kotlinx.coroutines.flow.FlowCollector) obj;
				Throwable cause15 = (Throwable) obj2;
				kotlin.coroutines.Continuation continuation17 = (kotlin.coroutines.Continuation) obj3;
				ErrorLoggingContinuation errorLoggingContinuation17 =
						new ErrorLoggingContinuation(3, 16, continuation17);
				errorLoggingContinuation17.data = cause15;
				kotlin.Unit unit17 = kotlin.Unit.INSTANCE;
				return errorLoggingContinuation17.invokeSuspend(unit17);
			
			case 17:
				kotlinx.coroutines.flow.FlowCollector flowCollector18 = (kotlinx.coroutines.flow.FlowCollector) obj;
				Throwable cause16 = (Throwable) obj2;
				kotlin.coroutines.Continuation continuation18 = (kotlin.coroutines.Continuation) obj3;
				ErrorLoggingContinuation errorLoggingContinuation18 =
						new ErrorLoggingContinuation(3, 17, continuation18);
				errorLoggingContinuation18.data = cause16;
				kotlin.Unit unit18 = kotlin.Unit.INSTANCE;
				return errorLoggingContinuation18.invokeSuspend(unit18);
			
			case 18:
				kotlinx.coroutines.flow.FlowCollector flowCollector19 = (kotlinx.coroutines.flow.FlowCollector) obj;
				Throwable error3 = (Throwable) obj2;
				kotlin.coroutines.Continuation continuation19 = (kotlin.coroutines.Continuation) obj3;
				ErrorLoggingContinuation errorLoggingContinuation19 =
						new ErrorLoggingContinuation(3, 18, continuation19);
				errorLoggingContinuation19.data = error3;
				kotlin.Unit unit19 = kotlin.Unit.INSTANCE;
				return errorLoggingContinuation19.invokeSuspend(unit19);
			
			case 19:
				kotlinx.coroutines.flow.FlowCollector flowCollector20 = (kotlinx.coroutines.flow.FlowCollector) obj;
				Throwable cause17 = (Throwable) obj2;
				kotlin.coroutines.Continuation continuation20 = (kotlin.coroutines.Continuation) obj3;
				ErrorLoggingContinuation errorLoggingContinuation20 =
						new ErrorLoggingContinuation(3, 19, continuation20);
				errorLoggingContinuation20.data = cause17;
				kotlin.Unit unit20 = kotlin.Unit.INSTANCE;
				return errorLoggingContinuation20.invokeSuspend(unit20);
			
			// Any caseIndex outside 0 to 19 fails here, before a new instance is built or anything
			// is logged.
			default:
				throw new IllegalStateException("unknown caseIndex " + this.caseIndex);
		}
	}
}
