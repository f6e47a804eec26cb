/*
 * Complaint is an Action value that carries an email address and a subject.
 */
package actions

data class Complaint(val email: String, val subject: String) : Action
