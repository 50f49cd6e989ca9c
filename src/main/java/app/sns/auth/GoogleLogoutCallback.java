/*
 * Completion listener that pushes a Google sign-out task's success flag into a subject and
 * completes it, treating a null task as failure; nothing is sent when no one subscribes.
 */
package app.sns.auth;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.subjects.PublishSubject;

public final class GoogleLogoutCallback<TResult> implements OnCompleteListener<Void> {
	public final PublishSubject<Boolean> subject;
	
	public GoogleLogoutCallback(PublishSubject<Boolean> subject) {
		this.subject = subject;
	}
	
	@Override
	public final void onComplete(Task<Void> task) {
		if (subject.hasObservers()) {
			subject.onNext(task != null ? task.isSuccessful() : false);
			subject.onComplete();
		}
	}
}
