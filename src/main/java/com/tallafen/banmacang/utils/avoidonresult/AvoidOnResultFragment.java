package com.tallafen.banmacang.utils.avoidonresult;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The headless fragment behind AvoidOnResult. Each start gets its own request code; the result with
 * that code goes to the subject waiting for it.
 */
public class AvoidOnResultFragment extends Fragment {
    private final Map<Integer, PublishSubject<ActivityResultInfo>> mSubjects = new HashMap<>();
    private int nextRequestCode = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    public Observable<ActivityResultInfo> startForResult(final Intent intent) {
        final int requestCode = generateRequestCode();
        final PublishSubject<ActivityResultInfo> subject = PublishSubject.create();
        mSubjects.put(requestCode, subject);
        // The result comes back through the main thread later, after the caller has subscribed.
        startActivityForResult(intent, requestCode);
        return subject;
    }

    /**
     * Request codes are kept below 0xffff, the limit for fragments.
     */
    private int generateRequestCode() {
        int requestCode = nextRequestCode;
        nextRequestCode = nextRequestCode >= 0xfffe ? 1 : nextRequestCode + 1;
        return requestCode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PublishSubject<ActivityResultInfo> subject = mSubjects.remove(requestCode);
        if (subject != null) {
            subject.onNext(new ActivityResultInfo(resultCode, data == null ? new Intent() : data));
            subject.onComplete();
        }
    }
}
