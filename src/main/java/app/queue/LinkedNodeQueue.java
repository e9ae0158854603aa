/*
 * Linked queue in which offer may run on several threads but poll must run on one. Producers swap
 * themselves into tail atomically and then link the previous node, while the consumer moves head
 * forward. head always points at a spent sentinel node whose value was taken, and the next node
 * holds the oldest element. Null elements are rejected, so a null from poll means the queue was
 * empty.
 */
package app.queue;

import collection.PlainQueue;

import java.util.concurrent.atomic.AtomicReference;

public final class LinkedNodeQueue<T> implements PlainQueue<T> {
   public final AtomicReference<LinkedNodeQueue.Node<T>> tail = new AtomicReference<LinkedNodeQueue.Node<T>>();
   public final AtomicReference<LinkedNodeQueue.Node<T>> head = new AtomicReference<LinkedNodeQueue.Node<T>>();

   public LinkedNodeQueue() {
      LinkedNodeQueue.Node node = new LinkedNodeQueue.Node();
      this.head.lazySet(node);
      // head and tail start on the same empty node, which isEmpty reads as empty.
      this.tail.getAndSet(node);
   }

   @Override
   public final void clear() {
      T value;
      do {
         // Polls until poll returns null or isEmpty reports true.
         value = (T)this.poll();
      } while(value != null && !this.isEmpty());

   }

   @Override
   public final boolean isEmpty() {
      boolean empty;
      if (this.head.get() == this.tail.get()) {
         empty = true;
      } else {
         empty = false;
      }

      return empty;
   }

   @Override
   public final boolean offer(T element) {
      if (element != null) {
         LinkedNodeQueue.Node node = new LinkedNodeQueue.Node(element);
         ((LinkedNodeQueue.Node)this.tail.getAndSet(node)).lazySet(node);
         return true;
      } else {
         throw new NullPointerException("Null is not a valid element");
      }
   }

   @Override
   public final T poll() {
      LinkedNodeQueue.Node<T> current = this.head.get();
      LinkedNodeQueue.Node next = (LinkedNodeQueue.Node)current.get();
      if (next != null) {
         // takeValue clears the field because next becomes the new sentinel and would otherwise
         // keep the element reachable.
         T value = (T)next.takeValue();
         this.head.lazySet(next);
         return (T)value;
      } else {
         // next is null but tail has moved, so an offer is in flight; spin until its link appears
         // rather than reporting empty.
         if (current != this.tail.get()) {
            next = (LinkedNodeQueue.Node)current.get();

            // the producer has swapped the tail but not yet linked the node
            LinkedNodeQueue.Node linked;
            for(; next == null; next = linked) {
               linked = (LinkedNodeQueue.Node)current.get();
            }

            T value = (T)next.takeValue();
            this.head.lazySet(next);
            return value;
         } else {
            return null;
         }
      }
   }

   public static final class Node<E> extends AtomicReference<LinkedNodeQueue.Node<E>> {
      private static final long serialVersionUID = 2404266111789071508L;
      private E value;

      public Node() {
      }

      public Node(E value) {
         this.value = value;
      }

      public final E takeValue() {
         E taken = this.value;
         this.value = null;
         return taken;
      }
   }
}
