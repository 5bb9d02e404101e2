package com.garneno.brushquestionhelper;

import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import com.garneno.brushquestionhelper.view.BrushQuestionLandscapeWebActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ZzLandTmpTest {
    @Test
    public void land() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BrushQuestionLandscapeWebActivity.class)
                .putExtra("h5Url", "https://h5.quizhelper.example/K12/QuestionBrushHorizontal/index.html?u=1").putExtra("type", 1);
        android.app.Activity a = Robolectric.buildActivity(BrushQuestionLandscapeWebActivity.class, i).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        System.out.println("LANDURL " + shadowOf((WebView) a.findViewById(R.id.wb_question)).getLastLoadedUrl());
    }
}
