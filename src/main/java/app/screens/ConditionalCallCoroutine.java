package app.screens;

/**
 * A coroutine body that never suspends, so invoke runs it inline. When flag is false it does
 * nothing.
 */
public final class ConditionalCallCoroutine extends bi.i implements ki.e {
   private final boolean flag;
   private final LayoutState owner;

   public ConditionalCallCoroutine(boolean flag, LayoutState owner, zh.c continuation) {
      super(2, continuation);
      this.flag = flag;
      this.owner = owner;
   }

   @Override
   public final zh.c create(Object value, zh.c continuation) {
      return new ConditionalCallCoroutine(this.flag, this.owner, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ConditionalCallCoroutine coroutine = (ConditionalCallCoroutine)this.create((wi.b0_2)scope, (zh.c)continuation);
      vh.b0_2 unit = vh.b0_2.a;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      qk.b.S(result);
      if(this.flag) {
         this.owner.close();
      }

      return vh.b0_2.a;
   }
}
