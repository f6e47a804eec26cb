package fragmentresult

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import resultregistry.ResultRegistry

/**
 * A headless fragment that starts its "launch_intent" argument for a result under its
 * "request_code" argument. The result goes to the PendingResult registered under that code in
 * ResultRegistry, which is then dropped, and the fragment removes itself.
 */
@Suppress("DEPRECATION")
class ResultFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started once; a re-created fragment keeps waiting for the same result.
        if (savedInstanceState == null) {
            val args = requireArguments()
            startActivityForResult(args.getParcelable<Intent>("launch_intent"), args.getInt("request_code"))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val pending = ResultRegistry.instance?.pending?.remove(requestCode) ?: return
        pending.callback?.invoke(ActivityResult(resultCode, data))
        (pending.fragmentManager ?: parentFragmentManager).beginTransaction().remove(this).commit()
    }
}
