package rs.jalrolix.customer.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Runs each block in its own coroutine whenever the lifecycle reaches the given state.
fun LifecycleOwner.launchRepeating(
	vararg block: suspend () -> Unit,
	state: Lifecycle.State = Lifecycle.State.STARTED
): Job {
	return lifecycleScope.launch {
		// Blocks are cancelled when the lifecycle falls below state and start again from scratch
		// when it returns.
		repeatOnLifecycle(state) {
			block.forEach {
				// Each block runs separately, so a never-ending collector does not block the rest.
				launch { it() }
			}
		}
	}
}
