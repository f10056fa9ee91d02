package coroutines;

/**
 * Stand-in for kotlinx.coroutines' Job: a piece of work that completes once. The code here
 * reads a job only through JobSupport.
 */
public interface Job {
}
