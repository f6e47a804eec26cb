/*
 * Holds a kind tag (0–3) with a value/data pair whose meaning depends on the constructor. For kind
 * 1, toString renders a header-style string with parameters, and findValue looks up a parameter.
 * The e() method reads value as a Context and data as a Class, which only the kind-2 constructor
 * supplies.
 */
package media

import android.content.Context
import android.net.Uri
import java.io.File
import s1.p_2
import s1.q
import s1.x

abstract class KeyValueHolder : q {
	/**
	 * Selects how value and data are read; only kind 1 has custom rendering.
	 */
	@JvmField val kind: Int
	@JvmField val value: Any?
	@JvmField val data: Any?

	constructor(context: Context?, dataClass: Class<*>?) {
		kind = 2
		value = context
		data = dataClass
	}

	constructor(content: String, parameters: List<dh.k_2>) {
		kind = 1
		value = content
		data = parameters
	}

	constructor(eventName: String, parameters: Map<*, *>?) {
		kind = 3
		value = eventName
		data = parameters
	}

	constructor(information: o7.a_2?) {
		kind = 0
		value = information
		data = ug.c(information)
	}

	@Throws(g7.d_2::class, g7.h::class)
	abstract fun build(): String

	override fun e(factory: x): p_2 {
		// A null Class passes through unchanged to both factory lookups.
		val dataClass = data as Class<*>?
		return t1.d_2(value as Context?, factory.b(File::class.java, dataClass), factory.b(Uri::class.java, dataClass), dataClass)
	}
	
	@Suppress("UNCHECKED_CAST")
	override fun toString(): String {
		when (kind) {
			1 -> {
				var content = value as String
				val parameters = data as List<dh.k_2>
				if (parameters.isNotEmpty()) {
					var size = 0
					for (param in parameters) {
						// The capacity estimate adds 3 per parameter for "; " and "="; quotes and
						// escapes may grow the builder beyond it.
						size += param.b.length + param.a.length + 3
					}
					val builder = StringBuilder(content.length + size)
					builder.append(content)
					for (i in 0..parameters.lastIndex) {
						val param = parameters[i]
						builder.append("; ")
						builder.append(param.a)
						builder.append("=")
						val paramValue = param.b
						// The output is content plus "; name=value" for each parameter; a value
						// that needs it is wrapped in quotes with tab, newline, CR, quote and
						// backslash escaped.
						if (needsQuotes(paramValue)) {
							val quoted = StringBuilder("\"")
							for (ch in paramValue) {
								when (ch) {
									'\t' -> quoted.append("\\t")
									'\n' -> quoted.append("\\n")
									'\r' -> quoted.append("\\r")
									'"' -> quoted.append("\\\"")
									'\\' -> quoted.append("\\\\")
									else -> quoted.append(ch)
								}
							}
							builder.append(quoted.append("\"").toString())
						} else {
							builder.append(paramValue)
						}
					}
					content = builder.toString()
				}
				return content
			}
			
			else -> return super.toString()
		}
	}
	
	/**
	 * Returns the value of the first parameter whose name matches case-insensitively, or null;
	 * this needs the kind-1 List data.
	 */
	@Suppress("UNCHECKED_CAST")
	fun findValue(name: String): String? = (data as List<dh.k_2>).find { it.a.equals(name, ignoreCase = true) }?.b

	// A value needs quoting when it is empty, or when it is not already a properly quoted
	// string and contains a separator character.
	private fun needsQuotes(b1: String): Boolean {
		if (b1.isEmpty()) {
			return true
		}
		// A value wrapped in quotes counts as already quoted only if every inner quote is escaped.
		if (b1.length >= 2 && b1.first() == '"' && b1.last() == '"') {
			var alreadyQuoted = true
			var i = 1
			do {
				i = b1.indexOf('"', i)
				if (i == b1.lastIndex) {
					break
				}
				
				// Counts the backslashes before this quote; the opening quote at index 0 stops the
				// backward scan.
				var backslashCount = 0
				var j = i - 1
				while (b1[j] == '\\') {
					++backslashCount
					--j
				}
				
				// An even count means the quote is not escaped. For "a"b", the inner quote at 2
				// has 0 backslashes, so the scan falls through to the separator check. For "a\"b",
				// the count is 1, so the value is kept as is.
				if (backslashCount % 2 == 0) {
					alreadyQuoted = false
					break
				}
				
				++i
			} while (i < b1.length)
			
			if (alreadyQuoted) {
				return false
			}
		}
		
		// The separator set is dh.l.a; any member forces quoting.
		for (ch in b1) {
			if (dh.l.a.contains(ch)) {
				return true
			}
		}
		
		return false
	}
}
