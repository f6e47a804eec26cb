/*
 * Function object that calls execute on its argument and returns the result.
 */
package data.cache

object ExecuteAction : (SqlExecutable) -> Long {
    override fun invoke(executable: SqlExecutable): Long {
        return executable.execute()
    }
}
