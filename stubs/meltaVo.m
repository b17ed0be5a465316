% Stand-in for the compiled meltaVo function, whose MATLAB source is not part of this project:
% it adds up the inputs it is given, reading text as a number, since a standalone run passes text.
function out = meltaVo(varargin)
  out = 0;
  for i = 1:nargin
    value = varargin{i};
    if ischar(value)
      value = str2double(value);
    end
    out = out + value;
  end
end
