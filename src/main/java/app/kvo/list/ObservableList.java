/*
 * Wraps a backing List so that each change made through this wrapper is reported to KvoListHelper
 * as an insertion, removal, change or reset, along with a start index and a count. Every notice
 * carries the same host and key. Read calls go straight to the backing list. Write calls change
 * the backing list first and notify afterwards, so the indexes sent describe the list as it stands
 * after the change. The iterators handed out are ObservableListIterator instances over the same
 * backing list, and they report their own edits in the same way.
 */
package app.kvo.list;

import base.kit.util.event.kvo.KvoOwner;

import com.dorrolia.baseutil.event.kvo.list.KvoListHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class ObservableList<T> implements List<T> {

    public final String key;
    public final KvoOwner host;

    /**
     * Backing storage. Changes made on it directly, rather than through this wrapper, send no
     * notification.
     */
    public List<T> list;

    public ObservableList(KvoOwner host, String key) {
        this(host, key, null);
    }

    /**
     * A supplied list is kept as the backing storage as is, not copied. A null list is replaced by
     * a new empty ArrayList.
     */
    public ObservableList(KvoOwner host, String key, List<T> list) {
        this.host = host;
        this.key = key;
        this.list = list == null ? new ArrayList<T>() : list;
    }

    @Override
    public void add(int index, T element) {
        list.add(index, element);
        KvoListHelper.notifyInserted(host, key, this, index, 1);
    }

    @Override
    public boolean add(T t) {
        // The size before the add is the new element's index, e.g. 3 for a list of three elements.
        int index = size();
        boolean ret = list.add(t);
        if (ret) {
            KvoListHelper.notifyInserted(host, key, this, index, 1);
        }
        return ret;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> collection) {
        boolean ret = list.addAll(index, collection);
        if (ret) {
            // The insertion is reported as a block that starts at the given index, with the
            // collection's size as the count.
            KvoListHelper.notifyInserted(host, key, this, index, collection.size());
        }
        return ret;
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        // Taken before the add, because appended elements start at the old size. If the backing
        // list reports no change, for example for an empty collection, nothing is notified.
        int index = size();
        boolean ret = list.addAll(collection);
        if (ret) {
            KvoListHelper.notifyInserted(this.host, this.key, this, index, collection.size());
        }
        return ret;
    }

    /**
     * Removes the elements whose presence in {@code t} equals {@code matching},
     * reporting each contiguous run of removed elements as one removal.
     */
    public final boolean removeMatching(Collection<?> t, boolean matching) {
        // Uses the backing list's own iterator rather than this wrapper's, so single removals are
        // not reported one by one. Instead, each contiguous run of removals is reported as one
        // notice.
        Iterator<T> iterator = list.iterator();
        boolean modified = false;
        int currElement = 0;
        KvoListHelper.Range op = null;
        // Counts the elements already removed and reported. Subtracting it turns a run's original
        // position into its position in the list as it now stands.
        int rawIdxOfStart = 0;
        while (iterator.hasNext()) {
            if (t.contains(iterator.next()) == matching) {
                iterator.remove();
                if (op == null) {
                    op = new KvoListHelper.Range(currElement, 1);
                }
                else {
                    op.count += 1;
                }
                modified = true;
            }
            else {
                if (op != null) {
                    // Example: removing b, c and e from [a,b,c,d,e]. Reaching d reports start 1
                    // with count 2. Then e, at original position 4, is reported at 4 - 2 = 2,
                    // which is its index in [a,d,e].
                    KvoListHelper.notifyRemoved(this.host, this.key, this.list, op.start - rawIdxOfStart, op.count);
                    rawIdxOfStart += op.count;
                    op = null;
                }
            }
            currElement++;
        }
        // Reports a run that reaches the end of the list, since no kept element follows it to
        // trigger the notice.
        if (op != null) {
            KvoListHelper.notifyRemoved(this.host, this.key, this.list, op.start - rawIdxOfStart, op.count);
        }
        return modified;
    }

    @Override
    public void clear() {
        // The size is read before clearing. An empty list is still reported, with a count of 0.
        int s = size();
        list.clear();
        KvoListHelper.notifyRemoved(this.host, this.key, this, 0, s);
    }

    @Override
    public boolean contains(Object object) {
        return list.contains(object);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return list.containsAll(collection);
    }

    /**
     * Clears and refills the backing list without per-element notices, then sends a single reset.
     */
    public void replaceContents(Collection<? extends T> collection) {
        list.clear();
        list.addAll(collection);
        KvoListHelper.notifyReset(host, key, this);
    }

    public List<T> getList() {
        return list;
    }

    @Override
    public T get(int index) {
        return list.get(index);
    }

    @Override
    public int indexOf(Object object) {
        return list.indexOf(object);
    }

    @Override
    public boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public Iterator<T> iterator() {
        // Edits made through the returned iterator are reported as well.
        return new ObservableListIterator<>(host, key, this);
    }

    @Override
    public int lastIndexOf(Object object) {
        return list.lastIndexOf(object);
    }

    @Override
    public ListIterator<T> listIterator() {
        return new ObservableListIterator<>(host, key, this);
    }

    @Override
    public ListIterator<T> listIterator(int size) {
        // The argument is used as the iterator's starting position.
        return new ObservableListIterator<>(host, key, this, size);
    }

    @Override
    public boolean remove(Object object) {
        // Finds the position of the first equal element so the removal can be reported at that
        // index. Nothing is removed or reported when no element is equal.
        int index = list.indexOf(object);
        if (index >= 0) {
            list.remove(index);
            KvoListHelper.notifyRemoved(host, key, this, index, 1);
        }
        return index >= 0;
    }

    @Override
    public T remove(int index) {
        T t = list.remove(index);
        KvoListHelper.notifyRemoved(host, key, this, index, 1);
        return t;
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        return removeMatching(collection, true);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        // Keeps the elements found in the collection by removing every element for which contains
        // is false.
        return removeMatching(collection, false);
    }

    @Override
    public T set(int index, T object) {
        T replaced = list.set(index, object);
        // Reported as a change of one element at index, not as a removal followed by an insertion.
        KvoListHelper.notifyChanged(host, key, this, index, 1);
        return replaced;
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public List<T> subList(int start, int end) {
        // The view is over the backing list, so edits made through it send no notification.
        return list.subList(start, end);
    }

    @Override
    public Object[] toArray() {
        return list.toArray();
    }

    @Override
    public <T1> T1[] toArray(T1[] contents) {
        return list.toArray(contents);
    }

}
