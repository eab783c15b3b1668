/*
 * View model base that, when cleared, cancels the job held in currentJob and every job in
 * currentJobs.
 */
package com.prisanex.app.share.core

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job

open class BaseViewModel : ViewModel() {
    protected var currentJob: Job? = null
    protected var currentJobs: List<Job> = emptyList()

    override fun onCleared() {
        currentJob?.cancel()
        currentJobs.forEach { it.cancel() }
        super.onCleared()
    }
}
