package rx.internal.util.unsafe;

/**
 * A Single-Producer-Single Consumer queue backed by a pre-allocated buffer.
 * <p>
 * This implementation is a mashup of the Fast Flow algorithm with an optimization of the offer
 * method taken from the BQueue algorithm (a variation on Fast Flow), and adjusted to comply with
 * Queue.offer semantics with regards to capacity.<br>
 * This implementation is wait free.
 */
public final class SpscArrayQueue<E> extends SpscArrayQueueL3Pad<E> {
    /**
     * The capacity is passed straight to the superclass, which allocates the buffer and sets the
     * look-ahead step.
     */
    public SpscArrayQueue(final int capacity) {
        super(capacity);
    }
    
    /**
     * {@inheritDoc} <br>
     * <p>
     * IMPLEMENTATION NOTES:<br>
     * This is an O(1) operation.<br>
     * Worst case scenario is one volatile load.<br>
     * On the producer thread.
     * We have a good guess at what the consumer index is, as a result we only
     * need to load from the shared index if our pessimistic view of the queue
     * indicates that it is full.
     */
    @Override
    public boolean offer(final E e) {
               
        // Null cannot be stored because a null slot is what marks a free slot to both threads.
        if (null == e) {
            throw new NullPointerException("Null is not a valid element");
        }
        final E[] lElementBuffer = this.buffer;
        // Slots up to producerLookAhead are already known to be free, so only crossing it costs a
        // volatile load. The consumer frees slots in order, so a free slot lookAheadStep ahead
        // means every slot before it is free too. With step 4 and producerIndex 8, slot 12 is
        // checked, and the next four offers skip the check.
        if (this.producerIndex >= this.producerLookAhead)
        {
            // we think we *might* be full
            if (null != lvElement(lElementBuffer, calcElementOffset(this.producerIndex + this.lookAheadStep)))
            {
                // the look-ahead slot is taken, so only the slot to write tells whether we are full
                if (null != lvElement(lElementBuffer, calcElementOffset(this.producerIndex)))
                {
                    return false;
                }
            }
            else
            {
                this.producerLookAhead = this.producerIndex + this.lookAheadStep;
            }
        }
        
        // we're not full, we know where to write
        final long offset = calcElementOffset(this.producerIndex);
        // publish non-null value
        ++this.producerIndex;
        // The ordered store is what hands the element to the consumer, which detects it by the
        // slot turning non-null, not by the index.
        soElement(lElementBuffer, offset, e);
        
        return true;
    }

    /**
     * {@inheritDoc} <br>
     * <p>
     * IMPLEMENTATION NOTES:<br>
     * This is an O(1) operation.<br>
     * Worst case scenario is one load.<br>
     * On the consumer thread.
     */
    @Override
    public E poll()
    {
        final long offset = calcElementOffset(this.consumerIndex);
        final E[] lElementBuffer = this.buffer;
        // A null slot means empty; the consumer never reads producerIndex.
        E e = lvElement(lElementBuffer, offset);
        if (null == e)
        {
            return null;
        }
        //we got the element, so update the markers
        ++this.consumerIndex;
        //release the element to GC
        soElement(lElementBuffer, offset, null);
        return e;
    }

    @Override
    public E peek()
    {
        // This returns null when empty and does not advance consumerIndex.
        return lvElement(calcElementOffset(this.consumerIndex));
    }

    /**
     * {@inheritDoc} <br>
     * <p>
     * IMPLEMENTATION NOTES:<br>
     * This is an O(1) operation.<br>
     * Worst case scenario is two volatile loads. 
     */
    @Override
    public int size()
    {
        /*
         * Ordering here is tricky. 
         * Observing a particular consumerIndex means having observed an equal or earlier producerIndex,
         * therefore we must load ci,pi,ci .
         * 
         * The code below assumes it is ok if it sees an older producerIndex whereas we prefer to see the size with
         * respect to producerIndex to avoid over reporting.
         */
        long currentProducerIndex;
        long after = lvConsumerIndex();
        long before;

        // Retrying until consumerIndex is unchanged around the producer read keeps the size from
        // being taken against a consumer index newer than the producer index.
        do {
            before = after;
            currentProducerIndex = lvProducerIndex();
            after = lvConsumerIndex();
        } while (before != after);

        return (int) (currentProducerIndex - after);
    }

    private long lvProducerIndex() {
        return UnsafeAccess.UNSAFE.getLongVolatile(this, P_INDEX_OFFSET);
    }

    private long lvConsumerIndex() {
        return UnsafeAccess.UNSAFE.getLongVolatile(this, C_INDEX_OFFSET);
    }
}
