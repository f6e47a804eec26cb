package com.dormedor.skorolek

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

/**
 * Широковещательный канал. Отличие от LiveData в том, что LiveData хранит последнее отправленное
 * значение + при субскрайбе сообщает значение, а LiveBroadcast просто разыгрывает событие
 * между подписчиками, не храня предыдущее.
 */
class LiveBroadcast<T>{
    private val observers = ArrayList<Observer>()

    fun dispatch(data: T){
        // Only owners at least STARTED get the event; filter builds a new list first, so a block
        // that subscribes mid-dispatch can't disturb this loop.
        observers.filter { it.lifecycleOwner.lifecycle.currentState >= Lifecycle.State.STARTED }.forEach {
            it.block(data)
        }
    }

    fun observe(lifecycleOwner: LifecycleOwner, block: (data: T) -> Unit){
        val observer = Observer(lifecycleOwner, block)
        lifecycleOwner.lifecycle.addObserver(observer)
        observers.add(observer)
    }

    inner class Observer(val lifecycleOwner: LifecycleOwner, val block: (data: T)->Unit): LifecycleObserver{
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy(){
            // Removal on destroy stops the list holding destroyed owners.
            observers.remove(this)
        }
    }
}
