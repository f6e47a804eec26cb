/*
 * Wraps one untyped object whose kind is set by the constructor used: a main-looper Handler, the
 * application Context, a k_2 or a p_2. Each method casts that object to the type it needs, so it
 * works only on an instance built with the matching constructor; any other pairing throws
 * ClassCastException. The playing flag guards inline recycling, and the write methods forward
 * primitives to p_2.
 */
package media

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.Log
import media.k_2
import com.google.zxing.client.android.R
import o1.f0_2
import o1.i0_2
import wj.p_2
import java.io.IOException

open class BeepPlayer {
	/**
	 * Its runtime type depends on which constructor ran; the methods below cast it without
	 * checking.
	 */
	@JvmField val instance: Any?
	@JvmField var playing = false
	
	constructor() {
		this.instance = Handler(Looper.getMainLooper(), i0_2(0))
	}
	
	/**
	 * Sends the hardware volume keys to the music stream so that they control the beep's loudness.
	 */
	constructor(activity: Activity) {
		this.playing = true
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC)
		this.instance = activity.applicationContext
	}
	
	constructor(instance : k_2?, playing : Boolean) {
		this.playing = playing
		this.instance = instance
	}
	
	open fun markPlaying() {
		this.playing = true
	}
	
	open fun markStopped() {
		this.playing = false
	}
	
	companion object {
		const val DEFAULT_KIND = 0
	}
	
	open fun onStart() {}
	
	open fun onStop() {}
	
	constructor(instance : p_2?) {
		this.instance = instance
		this.playing = true
	}
	
	open fun markIdle() {
		this.playing = false
	}
	
	open fun playBeep() {
		val mPlayer = MediaPlayer()
		mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
		mPlayer.setOnCompletionListener(l7.c())
		mPlayer.setOnErrorListener(l7.d_2())
		try {
			// This needs the Context from the Activity constructor.
			val descriptor = (instance as Context).resources.openRawResourceFd(R.raw.zxing_beep)
			try {
				mPlayer.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
			} finally {
				// The descriptor is closed once setDataSource returns, on both the success and the
				// failure path.
				descriptor.close()
			}
			mPlayer.setVolume(0.1f, 0.1f)
			// prepare() is synchronous, so start() runs only after the data source is ready.
			mPlayer.prepare()
			mPlayer.start()
		} catch (e: IOException) {
			// The player is released on failure; on success, releasing it is left to the
			// completion and error listeners.
			Log.w("h", e)
			mPlayer.release()
		}
	}
	
	@Synchronized
	open fun recycle(resource: f0_2?, forceNextFrame: Boolean) {
		// The object is recycled on the calling thread only when nothing is playing and no next
		// frame is forced; otherwise it is posted to the Handler as message 1. The flag stays true
		// during the call, so a nested call posts instead of recycling again.
		if (!this.playing && !forceNextFrame) {
			this.playing = true
			resource!!.recycle()
			this.playing = false
		} else {
			(this.instance as Handler).obtainMessage(1, resource).sendToTarget()
		}
	}
	
	open fun writeString(v : String) {
		(this.instance as p_2).d(v)
	}
	
	open fun writeUtf(value : String) {
		(this.instance as p_2).b(value)
	}
	
	/**
	 * Short, Int and Byte are widened and go through the same writeLong path.
	 */
	open fun writeShort(value : Short) {
		(this.instance as p_2).writeLong(value.toLong())
	}
	
	open fun writeInt(value : Int) {
		(this.instance as p_2).writeLong(value.toLong())
	}
	
	open fun writeByte(byte : Byte) {
		(this.instance as p_2).writeLong(byte.toLong())
	}
	
	open fun writeChar(source : Char) {
		(this.instance as p_2).a(source)
	}
	
	open fun writeLong2(value : Long) {
		(this.instance as p_2).writeLong(value)
	}
}
