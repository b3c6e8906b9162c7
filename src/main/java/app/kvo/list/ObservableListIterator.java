/*
 * Wraps a ListIterator over an ObservableList's backing list, so that add, remove and set calls
 * made during iteration are reported through KvoListHelper with the wrapper list, host and key.
 * Movement and query calls pass straight through. lastOp records the direction of the last move so
 * that set can work out the index of the element it replaced.
 */
package app.kvo.list;

import base.kit.util.event.kvo.KvoOwner;

import com.dorrolia.baseutil.event.kvo.list.KvoListHelper;

import java.util.ListIterator;

public class ObservableListIterator<T> implements ListIterator<T> {

    public final KvoOwner host;
    public final ObservableList<T> list;
    public final ListIterator<T> iterator;

    public final String key;

    // 1 after next(), 2 after previous()
    public int lastOp = 0;

    public ObservableListIterator(KvoOwner host, String key, ObservableList<T> list) {
        this(host, key, list, 0);
    }

    public ObservableListIterator(KvoOwner host, String key, ObservableList<T> list, int index) {
        this.host = host;
        this.list = list;
        this.iterator = list.getList().listIterator(index);
        this.key = key;
    }

    @Override
    public void add(T object) {
        iterator.add(object);
        // The new element sits just before the cursor, so previousIndex gives its index.
        KvoListHelper.notifyInserted(host, key, list, iterator.previousIndex(), 1);
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public boolean hasPrevious() {
        return iterator.hasPrevious();
    }

    @Override
    public T next() {
        lastOp = 1;
        return iterator.next();
    }

    @Override
    public int nextIndex() {
        return iterator.nextIndex();
    }

    @Override
    public T previous() {
        lastOp = 2;
        return iterator.previous();
    }

    @Override
    public int previousIndex() {
        return iterator.previousIndex();
    }

    @Override
    public void remove() {
        iterator.remove();
        // After a removal the cursor sits where the removed element was, whether that element came
        // from next or previous, so nextIndex gives its index.
        KvoListHelper.notifyRemoved(host, key, list, iterator.nextIndex(), 1);
    }

    @Override
    public void set(T object) {
        iterator.set(object);
        // The element last returned is at previousIndex after next and at nextIndex after
        // previous. E.g. with the cursor at 2, next returns element 2 and moves the cursor to 3,
        // so previousIndex is 2.
        KvoListHelper.notifyChanged(host, key, list,
                lastOp == 1 ? iterator.previousIndex() : iterator.nextIndex(), 1);
    }

}
