/*
 * Runtime of the article page: a small module registry. vendor.js and athesia_react.article.js
 * define their modules here; the article bundle then requires and starts itself.
 */
(function (w) {
  var factories = {};
  var cache = {};

  function require(name) {
    if (!cache.hasOwnProperty(name)) {
      if (!factories.hasOwnProperty(name)) {
        throw new Error('module not defined: ' + name);
      }
      var module = { exports: {} };
      cache[name] = module;
      factories[name](module, module.exports, require);
    }
    return cache[name].exports;
  }

  w.athesiaModules = {
    define: function (name, factory) {
      factories[name] = factory;
    },
    require: require
  };
})(window);
