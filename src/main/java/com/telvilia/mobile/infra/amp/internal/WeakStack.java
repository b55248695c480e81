/*
 * A collection that holds its elements only through weak references kept in a list, so an element
 * can disappear once the garbage collector clears it. add wraps each element in a new
 * WeakReference. contains and remove compare live referents with equals, and a cleared reference
 * never matches because equals on null is false. The iterator hides cleared references by
 * prefetching the next live referent in hasNext. size prunes cleared references before it counts.
 */
package com.telvilia.mobile.infra.amp.internal;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.List;

public class WeakStack<T> extends AbstractCollection<T> {
    private static class WeakIterator<T> implements Iterator<T> {
        /**
         * Iterator over the raw reference list; each element it yields is cast to Reference.
         */
        private final Iterator delegate;

        /**
         * The live referent found by hasNext but not yet returned; this strong hold keeps it from
         * being collected between hasNext and next.
         */
        private Object pending;

        private WeakIterator(Iterator iterator) {
            this.delegate = iterator;
        }

        @Override
        public boolean hasNext() {
            // A prefetched element makes repeated hasNext calls return true without advancing the
            // delegate again.
            if (pending != null) {
                return true;
            }
            while (this.delegate.hasNext()) {
                Object obj = ((Reference) this.delegate.next()).get();
                if (obj != null) {
                    this.pending = obj;
                    return true;
                }
            }
            return false;
        }

        @Override
        public T next() {
            // Use any prefetched element first; if there is none, the loop below pulls from the
            // delegate until a live referent appears, and the delegate's next throws
            // NoSuchElementException if it runs out.
            Object element = this.pending;
            this.pending = null;
            // Skip references whose referents have already been collected
            for (; element == null; element = ((Reference) this.delegate.next()).get()) {}
            return (T) element;
        }

        @Override
        public void remove() {
            // This removes the reference the delegate returned last, so after hasNext has
            // prefetched, it is the prefetched element's reference rather than the one next
            // returned.
            this.delegate.remove();
        }
    }

    private List references;

    // Drops references whose referents have been garbage collected
    private void removeCollected() {
        Iterator iterator = this.references.iterator();
        while (iterator.hasNext()) {
            Reference reference = (Reference) iterator.next();
            if (reference.get() == null) {
                this.references.remove(reference);
            }
        }
    }

    @Override
    public boolean add(Object obj) {
        // Only a weak reference is stored. A null argument is wrapped too, and its entry then
        // behaves like one already collected.
        return this.references.add(new WeakReference(obj));
    }

    @Override
    public void clear() {
        this.references.clear();
    }

    @Override
    public boolean contains(Object obj) {
        // Null is never reported as contained, even though cleared references hold null.
        if (obj == null) {
            return false;
        }
        for (Reference reference : (List<Reference>) this.references) {
            if (obj.equals(reference.get())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Iterator iterator() {
        return new WeakIterator(this.references.iterator());
    }

    @Override
    public boolean remove(Object obj) {
        if (obj == null) {
            return false;
        }
        for (int i = 0; i < this.references.size(); i++) {
            // Removes only the first entry whose referent equals obj, by index, and then stops.
            if (obj.equals(((Reference) this.references.get(i)).get())) {
                this.references.remove(i);
                return true;
            }
        }
        return false;
    }

    @Override
    public int size() {
        // Pruning first makes the count reflect only references still live at that moment; a
        // referent can still be collected right after.
        removeCollected();
        return this.references.size();
    }
}
