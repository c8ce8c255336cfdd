// Stand-in for Glide's ResourceTranscoder (com.bumptech.glide.load.resource.transcode), under the
// name app/svg imports.
package transcode;

import engine.Resource;
import load.Options;

/**
 * Turns a resource of type Z into one of type R.
 */
public interface ResourceTranscoder<Z, R> {
    Resource<R> transcode(Resource<Z> toTranscode, Options options);
}
