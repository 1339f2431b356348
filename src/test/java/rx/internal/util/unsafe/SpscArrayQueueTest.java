/*
 * Checks SpscArrayQueue in two ways, once indirectly through an Rx pipeline and once directly. The
 * first test emits 1 to 200 onto a new thread and slows the consumer, so the producer gets ahead,
 * and yet the order must still hold. The second test fills a queue of capacity 8 until it refuses,
 * frees one slot and refills it, to show that order survives the index wrapping around.
 */
package rx.internal.util.unsafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/** The project's queue, as RxJava's observeOn uses it. */
@RunWith(RobolectricTestRunner.class)
public class SpscArrayQueueTest {

    @Test
    public void observeOnDeliversInOrderToASlowConsumer() {
        List<Integer> expected = new ArrayList<>();
        for (int i = 1; i <= 200; i++) {
            expected.add(i);
        }
        // toList().toBlocking().single() waits for completion, so the test thread sees every value
        // that the consumer thread handled.
        List<Integer> got = Observable.range(1, 200)
                .observeOn(Schedulers.newThread())
                .doOnNext(new Action1<Integer>() {
                    @Override
                    public void call(Integer i) {
                        // Sleeps on 13 of the 200 values: 1, 17, 33 and so on up to 193.
                        if (i % 16 == 1) {
                            try {
                                Thread.sleep(5);
                            } catch (InterruptedException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }
                })
                .toList().toBlocking().single();
        assertEquals(expected, got);
    }

    @Test
    public void offerPollPeekAndSize() {
        SpscArrayQueue<Integer> queue = new SpscArrayQueue<>(8);
        assertNull(queue.poll());
        assertNull(queue.peek());
        for (int i = 0; i < 8; i++) {
            assertTrue("offer " + i, queue.offer(i));
        }
        // A ninth offer to a full queue of capacity 8 returns false and does not grow the queue.
        assertFalse(queue.offer(8));
        assertEquals(8, queue.size());
        assertEquals(Integer.valueOf(0), queue.peek());
        assertEquals(Integer.valueOf(0), queue.poll());
        assertEquals(7, queue.size());
        // The slot freed by the poll takes 8, so the next eight polls return 1 to 8, with 8 read
        // after the wrap.
        assertTrue(queue.offer(8));
        for (int i = 1; i <= 8; i++) {
            assertEquals(Integer.valueOf(i), queue.poll());
        }
        // Drained, so poll returns null again and size is back to 0.
        assertNull(queue.poll());
        assertEquals(0, queue.size());
    }
}
