/*
 * Counts whole seconds for the tabla activity, adding one to recordSeconds and calling
 * updateRecordTimer about once a second while the activity's recording flag stays true and the
 * task is neither cancelled nor interrupted. When counting ends it sets the count back to zero
 * and, unless the task was cancelled, posts a step to the activity's static uiHandler that saves
 * the recorder's output to the recorder's own output path and shows a toast with the outcome.
 * Counting runs on whatever thread calls run, while the save runs on the handler's thread.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.res.Resources;
import android.widget.Toast;

import com.cyvefen.bestpianokeyboard.Tabla_Activity;

public class TablaTimerTask implements Runnable {
    public final Tabla_Activity.RecordTask task;

    public TablaTimerTask(Tabla_Activity.RecordTask recordTask, Tabla_Activity activity) {
        this.task = recordTask;
    }

    @Override
    public void run() {
        // Count recording seconds until recording stops or the task is cancelled.
        while (this.task.activity.recording && !Thread.currentThread().isInterrupted()) {
            try {
                // The sleep comes before the increment, so the first second counts only after a
                // full second has passed, and a stop during the sleep is seen only once it ends.
                Thread.sleep(1000);
                // A cancel seen after waking leaves the loop without counting that second.
                if (!this.task.isCancelled()) {
                    this.task.activity.recordSeconds++;
                    this.task.activity.updateRecordTimer();
                } else {
                    break;
                }
            } catch (InterruptedException e) {
                // Restoring the interrupt flag makes the loop condition false on its next check,
                // so an interrupt ends counting instead of being lost.
                Thread.currentThread().interrupt();
            } catch (OutOfMemoryError e2) {
                e2.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e3) {
                e3.printStackTrace();
            } catch (ActivityNotFoundException e4) {
                e4.printStackTrace();
            } catch (Resources.NotFoundException e5) {
                e5.printStackTrace();
            } catch (NullPointerException e6) {
                e6.printStackTrace();
            } catch (StackOverflowError e7) {
                e7.printStackTrace();
            }
        }
        // Reset whether the loop ended through a stop, a cancel or an interrupt.
        this.task.activity.recordSeconds = 0;
        if (!this.task.isCancelled()) {
            try {
                // A task cancelled by now skips the save step entirely.
                Tabla_Activity.uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Recording is checked again on the handler's thread, so a recording
                        // restarted before this step runs is not saved; a null recorder also skips
                        // the save.
                        if (!task.activity.recording && task.activity.recorder != null) {
                            try {
                                // The boolean from saveRecording picks the toast: true shows the
                                // success message, false the error one.
                                if (task.activity.recorder.saveRecording(task.activity.recorder.getOutputPath())) {
                                    Toast.makeText(task.activity, "File has been saved successfully", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(task.activity, "Errors where detected while saving.", Toast.LENGTH_SHORT).show();
                                }
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                            } catch (ArrayIndexOutOfBoundsException e2) {
                                e2.printStackTrace();
                            } catch (ActivityNotFoundException e3) {
                                e3.printStackTrace();
                            } catch (Resources.NotFoundException e4) {
                                e4.printStackTrace();
                            } catch (NullPointerException e5) {
                                e5.printStackTrace();
                            } catch (StackOverflowError e6) {
                                e6.printStackTrace();
                            }
                        }
                    }
                });
            } catch (OutOfMemoryError e8) {
                e8.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e9) {
                e9.printStackTrace();
            } catch (ActivityNotFoundException e10) {
                e10.printStackTrace();
            } catch (Resources.NotFoundException e11) {
                e11.printStackTrace();
            } catch (NullPointerException e12) {
                e12.printStackTrace();
            } catch (StackOverflowError e13) {
                e13.printStackTrace();
            }
        }
    }
}
