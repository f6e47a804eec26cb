/*
 * Receives Firebase push messages and token refreshes. Messages are passed to FirebaseDataTask and
 * new tokens to TokenUploadTask, and runBlocking keeps each callback open until its task finishes.
 */
package com.dormedor.skorolek

import app.norsara.FirebaseDataTask
import app.norsara.TokenUploadTask
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking

class MyFirebaseMessaging: FirebaseMessagingService() {
  override fun onMessageReceived(message: RemoteMessage) {
    runBlocking { FirebaseDataTask(this@MyFirebaseMessaging, message).run() }
  }

  override fun onNewToken(newToken: String) {
    runBlocking { TokenUploadTask(newToken).run() }
  }
}
